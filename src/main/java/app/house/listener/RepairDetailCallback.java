/*
 * Handles the repair-record detail response for HouseRepairDetailActivity. On success it stores
 * the record on the activity, copies its fields into the page's text views, and shows or hides the
 * share section. On an error or a not-ok result it shows a toast. The loading indicator is hidden
 * on every path.
 */
package app.house.listener;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;

import app.ui.dialog2.LogUtils;

import app.util.AppUtils;

import com.valtatra.wz.business.house.activity.HouseRepairDetailActivity;
import com.valtatra.wz.business.house.model.result.RepairNoteDetailData;
import com.valtatra.wz.R;

public class RepairDetailCallback extends ResponseCallback {
    public final HouseRepairDetailActivity activity;

    public RepairDetailCallback(HouseRepairDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        HouseRepairDetailActivity.hideLoading(activity);
        AppUtils.showToast(msg, null);
    }

    @Override
    public void onSuccess(ApiResult result) {
        RepairNoteDetailData repairNoteDetailData = (RepairNoteDetailData) result;
        LogUtils.log(AppUtils.toJson(repairNoteDetailData));
        // Hidden before the result check, so the indicator goes away whether or not the record
        // loaded.
        HouseRepairDetailActivity.hideLoading(activity);
        if (repairNoteDetailData.isOk()) {
            // getRepairInfo must be non-null whenever isOk is true, because it is dereferenced
            // below with no check.
            activity.detail = repairNoteDetailData.getRepairInfo();
            activity.nameText.setText(repairNoteDetailData.getRepairInfo().getRepairUnit());
            activity.codeText.setText(repairNoteDetailData.getRepairInfo().getRepairPerson());
            // View names and data differ here: this view gets the reporter's phone, and codeText
            // above gets the repair person.
            HouseRepairDetailActivity.getStatusText(activity).setText(repairNoteDetailData.getRepairInfo().getRepairPerTel());
            activity.timeText.setText(repairNoteDetailData.getRepairInfo().getRepairDate());
            activity.typeText.setText(repairNoteDetailData.getRepairInfo().getRepairType());
            activity.addressText.setText(repairNoteDetailData.getRepairInfo().getRepairExplain());
            // Only "2" selects the share-money icon and shows the content view and button. Any
            // other value, null included, selects the no-share icon and hides both.
            if ("2".equals(repairNoteDetailData.getRepairInfo().getIfShareMoney())) {
                HouseRepairDetailActivity.getPhotoView(activity).setImageResource(R.mipmap.repair_share_money);
                HouseRepairDetailActivity.getContentView(activity).setVisibility(View.VISIBLE);
                HouseRepairDetailActivity.getRepairButton(activity).setVisibility(View.VISIBLE);
                return;
            }
            HouseRepairDetailActivity.getPhotoView(activity).setImageResource(R.mipmap.repair_no_share);
            HouseRepairDetailActivity.getContentView(activity).setVisibility(View.GONE);
            HouseRepairDetailActivity.getRepairButton(activity).setVisibility(View.GONE);
            return;
        }
        AppUtils.showToast(repairNoteDetailData.getInfo(), null);
    }
}
