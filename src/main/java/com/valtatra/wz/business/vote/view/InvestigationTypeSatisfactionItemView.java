/*
 * Shows one satisfaction question as five stars, each holding 0, 1 or 2, so the total score runs
 * from 0 to 10. Tapping option k (1 to 5) fills every star before k, clears every star after k and
 * cycles star k. Repeated taps on the same option therefore move the score one step at a time.
 * applyLevel sets the stars directly from a score, and getStarValue adds the five values back up.
 * The enabled flag gates taps, and onFinishInflate must have run before any setter because it
 * fills the stars array.
 */
package com.valtatra.wz.business.vote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;

import com.valtatra.wz.R;

public class InvestigationTypeSatisfactionItemView extends LinearLayout {

    public InvestigationTypeSatisfactionItemStarView starOne, starTwo, starThree, starFour, starFive;
    /**
     * Index i holds star i+1, the order that setStarValue and applyLevel rely on.
     */
    public InvestigationTypeSatisfactionItemStarView[] stars = new InvestigationTypeSatisfactionItemStarView[5];
    public ViewGroup optionOne, optionTwo, optionThree, optionFour, optionFive;
    /**
     * When false, taps on the options are ignored; applyLevel and the other setters still change
     * the stars.
     */
    public boolean enabled = true;
    public TextView startTextView;
    public TextView contentView;

    public InvestigationTypeSatisfactionItemView(Context context) {
        super(context);
    }

    public InvestigationTypeSatisfactionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InvestigationTypeSatisfactionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        contentView = findViewById(R.id.item_view_investigation_type_satisfaction_content_text_view);
        starOne = findViewById(R.id.item_investigation_type_satisfaction_start_one);
        starTwo = findViewById(R.id.item_investigation_type_satisfaction_start_two);
        starThree = findViewById(R.id.item_investigation_type_satisfaction_start_three);
        starFour = findViewById(R.id.item_investigation_type_satisfaction_start_four);
        starFive = findViewById(R.id.item_investigation_type_satisfaction_start_five);
        startTextView = findViewById(R.id.item_investigation_type_satisfaction_start_text_view);
        optionOne = findViewById(R.id.item_investigation_type_satisfaction_option_one);
        optionTwo = findViewById(R.id.item_investigation_type_satisfaction_option_two);
        optionThree = findViewById(R.id.item_investigation_type_satisfaction_option_three);
        optionFour = findViewById(R.id.item_investigation_type_satisfaction_option_four);
        optionFive = findViewById(R.id.item_investigation_type_satisfaction_option_five);
        stars[0] = starOne;
        stars[1] = starTwo;
        stars[2] = starThree;
        stars[3] = starFour;
        stars[4] = starFive;
        // Each option passes its 1-based position, so option k drives stars[k-1].
        optionOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enabled) {
                    applyStarValue(InvestigationTypeSatisfactionItemView.this, 1);
                }
            }
        });
        optionTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enabled) {
                    applyStarValue(InvestigationTypeSatisfactionItemView.this, 2);
                }
            }
        });
        optionThree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enabled) {
                    applyStarValue(InvestigationTypeSatisfactionItemView.this, 3);
                }
            }
        });
        optionFour.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enabled) {
                    applyStarValue(InvestigationTypeSatisfactionItemView.this, 4);
                }
            }
        });
        optionFive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enabled) {
                    applyStarValue(InvestigationTypeSatisfactionItemView.this, 5);
                }
            }
        });
    }

    /**
     * Forwards to the private setStarValue on the given view.
     */
    public static void applyStarValue(InvestigationTypeSatisfactionItemView view, int value) {
        view.setStarValue(value);
    }

    public void setStartText(String text) {
        startTextView.setText(text);
    }

    /**
     * Hiding uses GONE, so the label also gives up its space in the layout.
     */
    public void setStartTextIsVisable(boolean visable) {
        if (visable) {
            startTextView.setVisibility(VISIBLE);
        } else {
            startTextView.setVisibility(GONE);
        }
    }

    /**
     * The cast holds only if the root element of the layout is this class.
     */
    public static InvestigationTypeSatisfactionItemView inflate(ViewGroup parent) {
        return (InvestigationTypeSatisfactionItemView) AppUtils.inflate(parent, R.layout.item_view_investigation_type_satisfaction);
    }

    // Stars before the clicked one are filled, stars after it are cleared, the clicked one cycles
    private void setStarValue(int value) {
        for (int i = 0; i < stars.length; i++) {
            // Example, all stars at 0 and option 3 tapped: stars 1 and 2 become 2, star 3 cycles 0
            // to 1, and stars 4 and 5 stay 0, for a total of 5. A second tap moves star 3 to 2 for
            // a total of 6, and a third tap moves it back to 1 for 5.
            if (i < value - 1) {
                stars[i].setFullValue();
            } else if (i > value - 1) {
                stars[i].setMinValue();
            } else {
                stars[i].cycleStarValue();
            }
        }
    }

    public void setText(String text) {
        contentView.setText(text);
    }

    // Sets the five stars for a level from 0 to 10
    public void applyLevel(int value) {
        // Level 0 is handled by its own if, ahead of the chain; levels outside 0 to 10 leave every
        // star unchanged.
        if (value == 0) {
            stars[0].setMinValue();
            stars[1].setMinValue();
            stars[2].setMinValue();
            stars[3].setMinValue();
            stars[4].setMinValue();
        }
        // Each odd level puts one star at 1 after level/2 full stars. For example, 7 gives three
        // stars at 2 and the fourth at 1, and getStarValue then reads back 7.
        if (value == 1) {
            stars[0].setStarValue(1);
            stars[1].setMinValue();
            stars[2].setMinValue();
            stars[3].setMinValue();
            stars[4].setMinValue();
        } else if (value == 2) {
            stars[0].setFullValue();
            stars[1].setMinValue();
            stars[2].setMinValue();
            stars[3].setMinValue();
            stars[4].setMinValue();
        } else if (value == 3) {
            stars[0].setFullValue();
            stars[1].setStarValue(1);
            stars[2].setMinValue();
            stars[3].setMinValue();
            stars[4].setMinValue();
        } else if (value == 4) {
            stars[0].setFullValue();
            stars[1].setFullValue();
            stars[2].setMinValue();
            stars[3].setMinValue();
            stars[4].setMinValue();
        } else if (value == 5) {
            stars[0].setFullValue();
            stars[1].setFullValue();
            stars[2].setStarValue(1);
            stars[3].setMinValue();
            stars[4].setMinValue();
        } else if (value == 6) {
            stars[0].setFullValue();
            stars[1].setFullValue();
            stars[2].setFullValue();
            stars[3].setMinValue();
            stars[4].setMinValue();
        } else if (value == 7) {
            stars[0].setFullValue();
            stars[1].setFullValue();
            stars[2].setFullValue();
            stars[3].setStarValue(1);
            stars[4].setMinValue();
        } else if (value == 8) {
            stars[0].setFullValue();
            stars[1].setFullValue();
            stars[2].setFullValue();
            stars[3].setFullValue();
            stars[4].setMinValue();
        } else if (value == 9) {
            stars[0].setFullValue();
            stars[1].setFullValue();
            stars[2].setFullValue();
            stars[3].setFullValue();
            stars[4].setStarValue(1);
        } else if (value == 10) {
            stars[0].setFullValue();
            stars[1].setFullValue();
            stars[2].setFullValue();
            stars[3].setFullValue();
            stars[4].setFullValue();
        }
    }

    /**
     * Sum of the five star values, from 0 to 10, on the same scale as applyLevel.
     */
    public int getStarValue() {
        int starValues = 0;
        for (int i = 0; i < stars.length; i++) {
            starValues += stars[i].getStarValue();
        }
        return starValues;
    }
}
