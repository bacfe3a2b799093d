/*
 * A row view for the election list, with the same fields and ids as the decision row: an image,
 * labels for type, state, subject, project and date, and containers for the investigation link,
 * the details and the result. inflate builds it from its own layout, and onFinishInflate binds
 * each field by id. The adapter reads the fields through the getters and gets the row from
 * getView. Unlike the decision row, it sets no background in code, so the state label keeps the
 * look its layout gives it.
 */
package com.valtatra.wz.business.vote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtatra.wz.R;

import app.ui.adapter.ItemView;
import app.util.AppUtils;

public class ElectionRecyclerItemView extends RelativeLayout implements ItemView {

    public ImageView imageView;
    public TextView decisionTypeView;
    public TextView decisionStateView;
    public TextView decisionSubjectView;
    public TextView projectNameView;
    public TextView voteDateView;
    public TextView gotoInvestigationView;//进入调查按钮
    public TextView decisionResultView;
    public LinearLayout gotoInvestigationContainerView;
    public LinearLayout viewDetailsContainerView;
    public LinearLayout decisionResultContainerView;
    public RelativeLayout rlTopView;
    public View pointView;

    public ElectionRecyclerItemView(Context context) {
        super(context);
    }

    public ElectionRecyclerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElectionRecyclerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast succeeds only when AppUtils.inflate returns an instance of this class for this
     * layout; otherwise it throws ClassCastException.
     */
    public static ElectionRecyclerItemView inflate(ViewGroup parent) {
        return (ElectionRecyclerItemView)
                AppUtils.inflate(parent, R.layout.component_election_recycler_item);
    }

    public LinearLayout getDecisionResultContainerView() {
        return decisionResultContainerView;
    }

    public TextView getDecisionResultView() {
        return decisionResultView;
    }

    public TextView getDecisionStateView() {
        return decisionStateView;
    }

    public TextView getDecisionSubjectView() {
        return decisionSubjectView;
    }

    public TextView getDecisionTypeView() {
        return decisionTypeView;
    }

    public LinearLayout getGotoInvestigationContainerView() {
        return gotoInvestigationContainerView;
    }

    public TextView getGotoInvestigationView() {
        return gotoInvestigationView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public View getPointView() {
        return pointView;
    }

    public TextView getProjectNameView() {
        return projectNameView;
    }

    /**
     * Typed as View although the field is a RelativeLayout, so callers that need layout methods
     * must cast.
     */
    public View getRlTopView() {
        return rlTopView;
    }

    public LinearLayout getViewDetailsContainerView() {
        return viewDetailsContainerView;
    }

    public TextView getVoteDateView() {
        return voteDateView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        imageView = findViewById(R.id.img_cheak);
        rlTopView = findViewById(R.id.rl_top);
        pointView = findViewById(R.id.point_view);
        decisionTypeView = findViewById(R.id.tv_decision_type);
        decisionStateView = findViewById(R.id.tv_decision_state);
        decisionSubjectView = findViewById(R.id.tv_decision_subject);
        projectNameView = findViewById(R.id.tv_project_name);
        voteDateView = findViewById(R.id.tv_vote_date);
        voteDateView = findViewById(R.id.tv_vote_date);
        gotoInvestigationView = findViewById(R.id.tv_goto_investigation);
        gotoInvestigationContainerView = findViewById(R.id.container_goto_investigation);
        viewDetailsContainerView = findViewById(R.id.container_view_details);
        decisionResultView = findViewById(R.id.tv_decision_result);
        decisionResultContainerView = findViewById(R.id.container_result);
    }

    @Override
    public View getView() {
        return this;
    }
}
