/*
 * Fills the decision inventory list from a network response, switching the activity between its
 * list and its empty view. A success with a non-empty vote list shows the list and stores the
 * average cost on the activity. Any other response, or an error, shows the empty view.
 */
package app.vote.listener;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.util.AppUtils;
import com.valtatra.wz.business.vote.activity.DecisionInventoryActivity;
import com.valtatra.wz.business.vote.model.DecisionInventoryListItemModel;
import com.valtatra.wz.business.vote.model.DecisionInventoryModel;

import java.util.List;

/**
 * 决策清单回调
 */
public class DecisionInventoryCallback extends ResponseCallback {

    public final DecisionInventoryActivity activity;


    public DecisionInventoryCallback(DecisionInventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult response) {
        // The callback is raw, so the response is cast here, before the finishing check; a
        // response of any other type throws ClassCastException.
        DecisionInventoryModel resultModel = (DecisionInventoryModel) response;
        if(AppUtils.isFinishing(activity)) return;

        activity.dismissLoadingDelayed();

        if(resultModel != null && resultModel.isOk() && !AppUtils.isEmpty(resultModel.getVoteListModel())){

            // The average cost arrives as a string and is kept on the activity as inventoryTag
            // before it is parsed below.
            activity.inventoryTag = resultModel.getAveragecost();
            activity.emptyView.setVisibility(View.GONE);
            activity.inventoryRecyclerView.setVisibility(View.VISIBLE);
            if(resultModel.getVoteListModel() != null && resultModel.getVoteListModel().size()>0){
                List<DecisionInventoryListItemModel> modelList = resultModel.getVoteListModel();
                for (int i = 0; i < modelList.size(); i++) {
                    // Every item gets the same parsed average, so "12.5" sets 12.5 on each row. A
                    // non-numeric or null value throws here, before setItems runs.
                    modelList.get(i).setAVGAMONUT(Double.parseDouble(activity.inventoryTag));
                }
                activity.getInventoryAdapter().setItems(modelList);
            }else {
                activity.getInventoryAdapter().setItems(resultModel.getVoteListModel());

            }
            return;
        }
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.inventoryRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onError(String errorMessage) {
        if(AppUtils.isFinishing(activity)) return;
        activity.dismissLoadingDelayed();
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.inventoryRecyclerView.setVisibility(View.GONE);
    }
}
