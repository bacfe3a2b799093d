/*
 * Handles the related-materials list response for HouseRelationCaiLiaoActivity. It logs the result
 * as JSON, calls the activity's reload and puts the attachment list into the adapter. loadingView
 * is shown when the list is empty or the result is not ok. Errors only show a toast.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseRelationCaiLiaoActivity;
import com.valtatra.wz.business.house.model.result.RelationCaiLiaoListData;

import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;

public class RelationCaiLiaoCallback extends ResponseCallback {

    public final HouseRelationCaiLiaoActivity activity;

    public RelationCaiLiaoCallback(HouseRelationCaiLiaoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        AppUtils.showToast(error, null);
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        final RelationCaiLiaoListData data = (RelationCaiLiaoListData) apiResult;
        LogUtils.log(AppUtils.toJson(data));
        // reload and setItems run before the ok check, so the attachment list of a non-ok result
        // is still placed in the adapter.
        HouseRelationCaiLiaoActivity.reload(activity);
        activity.adapter.setItems(data.getSmAttachmentsList());
        if (data.isOk()) {
            // A null or empty attachment list leaves loadingView visible, so here it serves as the
            // empty-state view.
            if ((data.getSmAttachmentsList() == null) || (data.getSmAttachmentsList().size() == 0)) {
                activity.loadingView.setVisibility(View.VISIBLE);
            } else {
                activity.loadingView.setVisibility(View.GONE);
            }
        } else {
            activity.loadingView.setVisibility(View.VISIBLE);
            AppUtils.showToast(data.getInfo(), null);
        }
    }
}
