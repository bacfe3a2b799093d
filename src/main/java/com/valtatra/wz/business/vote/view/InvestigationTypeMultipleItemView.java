/*
 * A choice row for a multiple-choice investigation, with a check image, a description and a
 * percent label. The percent label is hidden after inflation and appears only once setPercent is
 * called. setViewSelected and setUnselected switch the text color and the check image.
 */
package com.valtatra.wz.business.vote.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtatra.wz.R;

import app.util.AppUtils;

public class InvestigationTypeMultipleItemView extends LinearLayout {

    public ImageView imageView;
    public TextView descriptionView;
    public TextView percentView;

    public InvestigationTypeMultipleItemView(Context context) {
        super(context);
    }

    public InvestigationTypeMultipleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InvestigationTypeMultipleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast succeeds only when AppUtils.inflate returns this class for the layout.
     */
    public static InvestigationTypeMultipleItemView inflate(ViewGroup parent) {
        return (InvestigationTypeMultipleItemView)
                AppUtils.inflate(parent, R.layout.component_investigation_type_multiple_item);
    }


    public TextView getDescriptionView() {
        return descriptionView;
    }


    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        imageView = findViewById(R.id.iv_item);
        descriptionView = findViewById(R.id.tv_description);
        percentView = findViewById(R.id.tv_percent);
        // Hidden with GONE so the row takes no space for a percent until setPercent shows it;
        // nothing in this class hides it again.
        percentView.setVisibility(View.GONE);
    }


    public void setPercent(String percent) {
        percentView.setVisibility(View.VISIBLE);
        percentView.setText(percent);
    }

    public void setText(String s) {
        descriptionView.setText(s);
    }

    // 置灰显示
    public void setUnselected() {
        // Unlike setViewSelected(false), which uses black text, this greys the text; both show the
        // same unselected icon.
        descriptionView.setTextColor(Color.parseColor("#c3c3c3"));
        imageView.setImageResource(R.drawable.investigation_investigation_unselect_icon);
    }

    public void setViewSelected(boolean selected) {
        // true sets the text to #009FE8 with the select icon, and false sets it to #000000 with
        // the unselect icon.
        descriptionView.setTextColor(Color.parseColor(selected ? "#009FE8" : "#000000"));
        imageView.setImageResource(selected ? R.drawable.investigation_investigation_select_icon: R.drawable.investigation_investigation_unselect_icon);
    }
}
