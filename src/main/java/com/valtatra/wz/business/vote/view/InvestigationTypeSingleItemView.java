/*
 * Shows one single-choice answer row: an icon, a label, and a percentage that stays hidden until
 * setPercent is called. Selection and the disabled look are shown only by changing the label color
 * and the icon image. The view keeps no selected or disabled state of its own.
 */
package com.valtatra.wz.business.vote.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;

import com.valtatra.wz.R;

public class InvestigationTypeSingleItemView extends LinearLayout {

    public TextView percentView;
    public TextView labelView;
    public ImageView iconView;

    public InvestigationTypeSingleItemView(Context context) {
        super(context);
    }

    public InvestigationTypeSingleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InvestigationTypeSingleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static InvestigationTypeSingleItemView inflate(ViewGroup parent) {
        return (InvestigationTypeSingleItemView) AppUtils.inflate(parent, R.layout.item_view_investigation_type_single_choice);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        iconView = findViewById(R.id.item_view_investigation_type_single_choice_icon_view);
        // The label is found by an id named like the satisfaction row's text view, so the
        // single-choice layout must contain that id.
        labelView = findViewById(R.id.item_view_investigation_type_satisfaction_content_text_view);
        percentView = findViewById(R.id.item_view_investigation_type_single_choice_percent_text);
        // Hidden at inflation, so a row shows no percentage until setPercent gives it one.
        percentView.setVisibility(GONE);
    }

    public void setPercent(String percent) {
        percentView.setVisibility(VISIBLE);
        percentView.setText(percent);
    }

    public void setViewSelected(boolean selected) {
        labelView.setTextColor(Color.parseColor(selected ? "#009FE8" : "#000000"));
        // Selected shows familyselect with blue text; unselected shows familyselect2 with black
        // text.
        iconView.setImageResource(selected ? R.mipmap.familyselect : R.mipmap.familyselect2);
    }

    public void setText(String text) {
        labelView.setText(text);
    }

    public TextView getDescriptionView() {
        return labelView;
    }

    public void setDisabled() {
        // Grey text with the unselected icon; only appearance changes, and click handling is left
        // as it was.
        labelView.setTextColor(Color.parseColor("#c3c3c3"));
        iconView.setImageResource(R.mipmap.familyselect2);
    }

    public ImageView getImageView() {
        return iconView;
    }
}
