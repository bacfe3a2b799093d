/*
 * Shows one star as exactly one of three child views, chosen by a starValue of 0, 1 or 2, and can
 * step that value back and forth. onFinishInflate must run before any setter, because it fills the
 * stars array that setStarValue indexes.
 */
package com.valtatra.wz.business.vote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtatra.wz.R;

public class InvestigationTypeSatisfactionItemStarView extends RelativeLayout {
    public int starValue;
    public View starOne, starTwo, starThree;
    public View[] stars = new View[3];

    public InvestigationTypeSatisfactionItemStarView(Context context) {
        super(context);
    }

    public InvestigationTypeSatisfactionItemStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InvestigationTypeSatisfactionItemStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Direction used by cycleStarValue; it is forced to true at 0 and to false at 2.
     */
    public boolean ascending = false;

    public void setStarValue(int starValue) {
        for (int i = 0; i < stars.length; i++) {
            // A value outside 0 to 2 hides all three views but is still stored.
            if (starValue == i) {
                stars[i].setVisibility(VISIBLE);
            } else {
                stars[i].setVisibility(GONE);
            }
        }
        this.starValue = starValue;
    }

    // Steps the value up and down between 0 and 2 on successive calls
    public void cycleStarValue() {
        // From 0 the sequence is 1, 2, 1, 0, 1 and so on; starting at 1 with ascending still
        // false, the first step goes down to 0.
        if (starValue == 0) {
            ascending = true;
        }
        if (starValue == 2) {
            ascending = false;
        }
        if (ascending) {
            starValue = starValue + 1;
        } else {
            starValue = starValue - 1;
        }
        setStarValue(starValue);
    }

    public void setFullValue() {
        setStarValue(2);
    }

    public void setMinValue() {
        setStarValue(0);
    }

    public int getStarValue() {
        return starValue;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        starOne = findViewById(R.id.item_investigation_type_satisfaction_start_option_one);
        starTwo = findViewById(R.id.item_investigation_type_satisfaction_start_option_two);
        starThree = findViewById(R.id.item_investigation_type_satisfaction_start_option_three);
        stars[0] = starOne;
        stars[1] = starTwo;
        stars[2] = starThree;
    }
}
