/*
 * Fills a repair detail screen from a RepairDetailData reply. On success it dismisses loading,
 * sends the attachment list to the activity's image display and photo adapter, and fills six text
 * views from the repair model. A failed result or a transport error becomes a toast. Both paths
 * dismiss loading first, so the indicator is cleared whatever the reply.
 */
package app.house.listener;

import com.valtatra.wz.business.house.activity.HouseBaoYangDetailActivity;
import com.valtatra.wz.business.personal.model.result.RepairDetailData;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;

public class HouseBaoYangDetailCallback extends ResponseCallback {

    public final HouseBaoYangDetailActivity houseActivity;

    public HouseBaoYangDetailCallback(HouseBaoYangDetailActivity houseActivity) {
        this.houseActivity = houseActivity;
    }

    @Override
    public void onError(String error) {
        HouseBaoYangDetailActivity.dismissLoading(houseActivity);
        AppUtils.showToast(error, null);
    }

    @Override
    public void onSuccess(ApiResult result) {
        // The cast assumes the request asked for RepairDetailData; any other ApiResult subtype
        // throws ClassCastException here.
        RepairDetailData detailData = (RepairDetailData) result;
        LogUtils.log(AppUtils.toJson(detailData));
        HouseBaoYangDetailActivity.dismissLoading(houseActivity);
        // Attachments are bound before the isOk check, so they are shown even when the result
        // reports failure.
        houseActivity.showImages(detailData.getSmAttachementList());
        houseActivity.photoAdapter.setItems(detailData.getSmAttachementList());
        if (detailData.isOk()) {
            // Views take model fields in the order written, whatever their names: phoneView gets
            // the address, dateView the report person, addressView the report phone.
            houseActivity.nameView.setText(detailData.getCommonRepairAppModel().getFacAndEquName());
            houseActivity.phoneView.setText(detailData.getCommonRepairAppModel().getAddress());
            houseActivity.descriptionView.setText(detailData.getCommonRepairAppModel().getReportRepairIllustrate());
            houseActivity.dateView.setText(detailData.getCommonRepairAppModel().getReportRepairTime());
            houseActivity.addressView.setText(detailData.getCommonRepairAppModel().getReportRepairPerson());
            houseActivity.areaView.setText(detailData.getCommonRepairAppModel().getReportRepairPhone());
        } else {
            AppUtils.showToast(detailData.getInfo(), null);
        }
    }
}
