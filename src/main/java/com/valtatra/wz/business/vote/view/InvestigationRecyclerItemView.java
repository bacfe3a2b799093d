/*
 * A row view for the investigation list, with a tips view, a content container, labels for state,
 * subject and date, and containers for joining the investigation and for its result. inflate
 * builds it from its layout, and onFinishInflate binds each field by id and gives the state label
 * a rounded outline background. The adapter reads the fields through the getters and gets the row
 * from getView.
 */
package com.valtatra.wz.business.vote.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtatra.wz.R;

import app.ui.adapter.ItemView;
import app.ui.dialog2.UiUtils;
import app.util.AppUtils;

public class InvestigationRecyclerItemView extends RelativeLayout implements ItemView {

    public View tipsView;
    public ViewGroup containerView;
    public TextView stateView;
    public TextView subjectView;
    public TextView dateView;
    public TextView participateInvestigationView;
    public LinearLayout participateInvestigationContainerView;

    public TextView investigationResultView;
    public LinearLayout investigationResultContainerView;

    public InvestigationRecyclerItemView(Context context) {
        super(context);
    }

    public InvestigationRecyclerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InvestigationRecyclerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast succeeds only when AppUtils.inflate returns an instance of this class for the
     * layout.
     */
    public static InvestigationRecyclerItemView inflate(ViewGroup parent) {
        return (InvestigationRecyclerItemView)
                AppUtils.inflate(parent, R.layout.component_investigation_recycler_item);
    }


    public ViewGroup getContainerView() {
        return containerView;
    }

    public TextView getDateView() {
        return dateView;
    }

    public LinearLayout getInvestigationResultContainerView() {
        return investigationResultContainerView;
    }

    public TextView getInvestigationResultView() {
        return investigationResultView;
    }

    public LinearLayout getParticipateInvestigationContainerView() {
        return participateInvestigationContainerView;
    }

    public TextView getParticipateInvestigationView() {
        return participateInvestigationView;
    }

    public TextView getStateView() {
        return stateView;
    }

    public TextView getSubjectView() {
        return subjectView;
    }

    public View getTipsView() {
        return tipsView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        tipsView = findViewById(R.id.view_tips);
        containerView = findViewById(R.id.container);
        stateView = findViewById(R.id.tv_state);
        subjectView = findViewById(R.id.tv_subject);
        dateView = findViewById(R.id.tv_date);
        participateInvestigationView = findViewById(R.id.tv_participate_investigation);
        participateInvestigationContainerView = findViewById(R.id.container_participate_investigation);
        investigationResultView = findViewById(R.id.tv_investigation_result);
        investigationResultContainerView = findViewById(R.id.container_investigation_result);

        //初始化调查状态背景
        TextView tv=stateView;
        int roundRadius = UiUtils.dp2px(3);  // 3dp 圆角半径
        int strokeWidth = UiUtils.dp2px(1.0F);  // 1dp 边框宽度
        int fillColor = Color.parseColor( "#f3b44c");//边框颜色

        // Only a stroke and a corner radius are set, with no fill color, so the label's inside
        // stays unfilled. Each row builds its own drawable, so rows never share one.
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(roundRadius);
        // The parsed color goes to the stroke, not the fill, whatever the variable name says.
        gd.setStroke(strokeWidth, fillColor);
        tv.setBackground(gd);
    }

    @Override
    public View getView() {
        return this;
    }

}
