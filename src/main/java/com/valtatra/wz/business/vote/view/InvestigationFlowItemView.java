/*
 * A one-line step label for an investigation flow, inflated from its layout with a single text
 * view that callers fill and color through setText and setTextColor.
 */
package com.valtatra.wz.business.vote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtatra.wz.R;

import app.util.AppUtils;

public class InvestigationFlowItemView extends LinearLayout {

    public TextView textView;

    public InvestigationFlowItemView(Context context) {
        super(context);
    }

    public InvestigationFlowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InvestigationFlowItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static InvestigationFlowItemView inflate(ViewGroup parent) {
        return (InvestigationFlowItemView)
                AppUtils.inflate(parent, R.layout.component_investigation_flow_item);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        textView = findViewById(R.id.tv_1);
    }


    /**
     * Both setters use the text view bound in onFinishInflate, so on a view made with a
     * constructor alone they throw NullPointerException.
     */
    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * Takes a color int, such as one from Color.parseColor, not a resource id.
     */
    public void setTextColor(int color) {
        textView.setTextColor(color);
    }


}
