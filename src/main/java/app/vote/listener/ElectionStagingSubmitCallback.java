/*
 * Handles the vote submission response on the staging screen. Loading is hidden on every outcome.
 * Errors and not-ok responses with a model show a toast. Success switches from the signed layout
 * to the unsigned layout, restyles both tab labels and stores the returned table id on the
 * activity.
 */
package app.vote.listener;

import android.graphics.Color;
import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.activity.ElectionStagingActivity;
import com.valtatra.wz.business.vote.model.VoteSubmitModel;
import app.util.AppUtils;

public class ElectionStagingSubmitCallback extends ResponseCallback {
    public final ElectionStagingActivity activity;

    public ElectionStagingSubmitCallback(ElectionStagingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMsg) {
        // Unlike the other callbacks, no finished-activity check guards this path.
        AppUtils.showToast(errorMsg, null);
        this.activity.dismissLoadingDelayed();
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        VoteSubmitModel model = (VoteSubmitModel) apiResult;
        this.activity.dismissLoadingDelayed();
        LogUtils.log(AppUtils.toJson(model));
        if (model == null || !model.isOk()) {
            // A null model gets no toast; only the loading indicator is hidden.
            if (model != null) {
                AppUtils.showToast(model.getInfo(), null);
            }
            return;
        }
        this.activity.signedLayout.setVisibility(View.GONE);
        this.activity.unsignedLayout.setVisibility(View.VISIBLE);
        this.activity.signedText.setBackgroundResource(R.drawable.shape_stroke_gray_solid_white_radius);
        this.activity.unsignedText.setBackgroundResource(R.drawable.shape_solid_green_radius);
        this.activity.unsignedText.setTextColor(Color.parseColor("#FFFFFF"));
        // The id is kept as a decimal string; for example, 42 becomes "42".
        this.activity.tableId = Long.toString(model.getTableId());
    }
}
