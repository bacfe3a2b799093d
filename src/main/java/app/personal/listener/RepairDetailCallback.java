/*
 * Fills the repair-detail screen from the server reply. The attachment list feeds both the image
 * loader and the photo adapter, and fields of the common repair model are written into the six
 * text views. A non-OK reply only shows the server's info text.
 */
package app.personal.listener;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;
import com.valtatra.wz.business.personal.activity.PersonMyRepairDetailActivity;
import com.valtatra.wz.business.personal.model.result.RepairDetailData;

/**
 * 报修详情
 */
public class RepairDetailCallback extends ResponseCallback {

    public final PersonMyRepairDetailActivity activity;

    public RepairDetailCallback(PersonMyRepairDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String value) {
        AppUtils.showToast(value, null);
    }

    @Override
    public void onSuccess(ApiResult value) {
        // The cast requires that the request was declared to return RepairDetailData; any other
        // ApiResult subtype throws ClassCastException here.
        RepairDetailData detailData = (RepairDetailData) value;
        LogUtils.log(AppUtils.toJson(detailData));
        // The loading dialog is dismissed before the result is checked, so it closes on both OK
        // and non-OK replies.
        activity.dismissLoadingDelayed();
        if (detailData.isOk()) {
            activity.loadImages(detailData.getSmAttachementList());
            activity.photoAdapter.setItems(detailData.getSmAttachementList());

            activity.repairStatusView.setText(detailData.getCommonRepairAppModel().getFacAndEquName());
            activity.repairTypeView.setText(detailData.getCommonRepairAppModel().getAddress());
            activity.repairTimeView.setText(detailData.getCommonRepairAppModel().getReportRepairIllustrate());
            activity.repairContentView.setText(detailData.getCommonRepairAppModel().getReportRepairTime());
            activity.repairAddressView.setText(detailData.getCommonRepairAppModel().getReportRepairPerson());
            // The text placed in phoneView is the number that RepairDetailClickListener later
            // dials.
            activity.phoneView.setText(detailData.getCommonRepairAppModel().getReportRepairPhone());
        } else {
            AppUtils.showToast(detailData.getInfo(), null);
        }
    }
}
