/*
 * Shows one free-text survey question with a live remaining-character counter and, optionally, a
 * row of toggleable reply options in a flow layout. inflate creates the view from its layout, and
 * onFinishInflate then looks up the child views and attaches the text watcher. setReplyOptions
 * must be called afterwards to build the option chips. Each chip keeps its own selected flag, and
 * its index as a string tag. getReplyOptions reads both back as one "1" or "0" per option, while
 * getInputText returns the last text seen by the watcher.
 */
package com.valtatra.wz.business.vote.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;
import app.ui.dialog2.UiUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.framework.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class InvestigationTypeQuestionItemView extends LinearLayout {

    public TextView countView;
    public EditText inputEdit;
    public FlowLayout flowLayout;
    public ViewGroup optionsContainer;
    /**
     * Updated only by the text watcher, so it stays null until the user's first edit.
     */
    public String inputText;

    public InvestigationTypeQuestionItemView(Context context) {
        super(context);
    }

    public InvestigationTypeQuestionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InvestigationTypeQuestionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static InvestigationTypeQuestionItemView inflate(ViewGroup parent) {
        // The cast holds only if the root element of the layout is this class.
        return (InvestigationTypeQuestionItemView) AppUtils.inflate(parent, R.layout.item_view_investigation_type_question);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        countView = findViewById(R.id.item_view_investigation_type_question_count_text_view);
        inputEdit = findViewById(R.id.item_view_investigation_type_question_input_edit);
        optionsContainer = findViewById(R.id.investigation_question_options_container);
        flowLayout = findViewById(R.id.investigation_flow_layout);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                InvestigationTypeQuestionItemView.this.inputText = s.toString();
                // The counter shows 200 minus the current length; with 15 characters typed it
                // reads "185/200字".
                countView.setText((200 - inputText.length()) + "/200字");
            }
        });
    }

    public void setReplyOptions(List<String> options) {
        // Cleared first, so a second call replaces the chips instead of adding to them; an empty
        // list also leaves the flow layout empty.
        flowLayout.removeAllViews();
        if (AppUtils.isEmpty(options)) {
            optionsContainer.setVisibility(GONE);
        } else {
            optionsContainer.setVisibility(VISIBLE);
            for (int i = 0; i < options.size(); i++) {
                final InvestigationFlowItemView item = InvestigationFlowItemView.inflate(flowLayout);
                String option = options.get(i);
                item.setText(option);
                item.setTextColor(Color.parseColor("#248fed"));
                item.setSelected(false);
                // The index tag is what getReplyOptions uses to place this chip's flag in its
                // result.
                item.setTag(String.valueOf(i));
                item.setBackground(buildBackground(false));
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view's selected flag is the only record of the choice; text color
                        // and background are switched together with it.
                        if (v.isSelected()) {
                            item.setTextColor(Color.parseColor("#248fed"));
                            item.setBackground(buildBackground(false));
                            item.setSelected(false);
                        } else {
                            item.setTextColor(Color.parseColor("#ffffff"));
                            item.setBackground(buildBackground(true));
                            item.setSelected(true);
                        }
                    }
                });
                flowLayout.addView(item);
            }
        }
    }

    /**
     * Both states have 4dp rounded corners: selected is a solid blue fill, unselected is a 1dp
     * blue outline with no fill.
     */
    public final GradientDrawable buildBackground(boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(UiUtils.dp2px(4.0F));
        if (selected) {
            drawable.setColor(Color.parseColor("#248fed"));
        } else {
            drawable.setStroke(UiUtils.dp2px(1.0F), Color.parseColor("#248fed"));
        }
        return drawable;
    }

    public FlowLayout getFlowLayout() {
        return flowLayout;
    }

    public String getInputText() {
        return inputText;
    }

    // Selection flags ("1"/"0"), placed at the index stored in each option's tag
    public List<String> getReplyOptions() {
        List<String> options = new ArrayList<>();
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            View itemView = flowLayout.getChildAt(i);
            Object tag = itemView.getTag();
            // Children without a String tag are skipped.
            if (tag instanceof String) {
                // Tags run from 0 to n-1 in child order, so each insert lands at the end; three
                // options with only the second tapped give ["0", "1", "0"].
                options.add(Integer.valueOf((String)tag), itemView.isSelected() ? "1" : "0");
            }
        }
        return options;
    }
}
