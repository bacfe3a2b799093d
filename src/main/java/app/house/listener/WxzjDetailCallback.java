/*
 * Fills the repair-fund application detail screen from the response. After hiding the loading
 * indicator, it stores the record on the activity, writes ten fields into text views, and updates
 * the progress step images and labels from the business state. A failed result or request error
 * shows a message instead.
 */
package app.house.listener;

import android.graphics.Color;

import com.valtatra.wz.business.house.activity.HouseRepairWxzjActivity;
import com.valtatra.wz.business.house.model.result.RepairWxzjDetailData;

import app.util.AppUtils;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import com.valtatra.wz.R;

/**
 * 房屋维修资金 - 申请详情回调
 */
public class WxzjDetailCallback extends ResponseCallback {

    public final HouseRepairWxzjActivity activity;

    public WxzjDetailCallback(HouseRepairWxzjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        HouseRepairWxzjActivity.hideLoading(activity);
        AppUtils.showMessage(message, null);
    }

    @Override
    public void onSuccess(ApiResult response) {
        RepairWxzjDetailData result = (RepairWxzjDetailData) response;
        LogUtils.log(AppUtils.toJson(result));
        HouseRepairWxzjActivity.hideLoading(activity);

        if (result.isOk()) {
            // The record is kept on activity.detail because RelationMaterialClickListener later
            // reads its final accounts number from there.
            activity.detail = result.getMtplRecordApplyInfo();
            activity.nameText.setText(result.getMtplRecordApplyInfo().getBudgetPlanNo());
            activity.codeText.setText(result.getMtplRecordApplyInfo().getBudgetPlanName());
            activity.statusText.setText(result.getMtplRecordApplyInfo().getMaintenanceUnit());
            // Only the four amount fields (budget sum, final accounts amount, bond amount,
            // disbursement) go through AppUtils.formatAmount; the others are set exactly as
            // returned. The view names do not describe their content: timeText shows the budget
            // sum and phoneText shows the final accounts amount.
            activity.timeText.setText(AppUtils.formatAmount(result.getMtplRecordApplyInfo().getBudgetAmountSum()));
            activity.typeText.setText(result.getMtplRecordApplyInfo().getMaintainPlanDecType());
            activity.addressText.setText(result.getMtplRecordApplyInfo().getFinalAccountsNo());
            activity.personText.setText(result.getMtplRecordApplyInfo().getFinalAccountsName());
            activity.phoneText.setText(AppUtils.formatAmount(result.getMtplRecordApplyInfo().getFinalAccountsAmount()));
            activity.dateText.setText(AppUtils.formatAmount(result.getMtplRecordApplyInfo().getBondAmount()));
            activity.levelText.setText(AppUtils.formatAmount(result.getMtplRecordApplyInfo().getDisburse()));

            // State "2" marks the photo step and extraText as done (done background, white text)
            // and the qr step as pending. State "3" marks the photo and qr steps done and also
            // turns remarkText done. Any other state, including null, leaves all step views as
            // they were.
            if ("2".equals(result.getMtplRecordApplyInfo().getBusiState())) {
                HouseRepairWxzjActivity.getPhotoView(activity).setImageResource(R.mipmap.step_done_icon);
                activity.extraText.setBackgroundResource(R.mipmap.step_done_bg);
                // The text turns white so it stays readable on the done background image.
                activity.extraText.setTextColor(Color.parseColor("#FFFFFF"));
                HouseRepairWxzjActivity.getQrView(activity).setImageResource(R.mipmap.step_pending_icon);
            } else if ("3".equals(result.getMtplRecordApplyInfo().getBusiState())) {
                HouseRepairWxzjActivity.getPhotoView(activity).setImageResource(R.mipmap.step_done_icon);
                activity.extraText.setBackgroundResource(R.mipmap.step_done_bg);
                activity.extraText.setTextColor(Color.parseColor("#FFFFFF"));
                HouseRepairWxzjActivity.getQrView(activity).setImageResource(R.mipmap.step_done_icon);
                HouseRepairWxzjActivity.getRemarkText(activity).setBackgroundResource(R.mipmap.step_done_bg2);
                HouseRepairWxzjActivity.getRemarkText(activity).setTextColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            AppUtils.showMessage(result.getInfo(), null);
        }
    }
}
