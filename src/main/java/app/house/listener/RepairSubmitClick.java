/*
 * Validates the personal repair form and submits it. The checks run in order: description present,
 * phone either blank or valid, at least one encoded photo, then the UiUtils click throttle. The
 * first failing check ends the click. After all checks pass, it shows a loading dialog, builds the
 * request map from the activity's fields and views, logs the map as JSON and enqueues
 * saveCommonRepair with PersonRepairSubmitCallback.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.PersonRepairCreateActivity;

import java.util.HashMap;
import java.util.Map;

import app.house.api.HouseApi;
import app.ui.dialog2.LogUtils;
import app.ui.dialog2.UiUtils;
import app.util.AppUtils;

public class RepairSubmitClick implements View.OnClickListener {
    public final PersonRepairCreateActivity activity;

    public RepairSubmitClick(PersonRepairCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // trim() makes whitespace-only input count as empty.
        if (activity.descriptionEdit.getText().toString().trim().equals("")) {
            AppUtils.showToast("请输入故障现象", null);
            return;
        }
        // The phone is optional: an empty field passes, and only non-empty text is checked with
        // isPhoneNumber.
        if (!"".equals(activity.contactPhoneEdit.getText().toString().trim())
                && !AppUtils.isPhoneNumber(activity.contactPhoneEdit.getText().toString().trim())) {
            AppUtils.showToast("请输入正确的手机号码", null);
            return;
        }
        // encodePhotos is called here and again when the map is built, so the photo list is
        // produced more than once per submit.
        if (activity.encodePhotos() == null || activity.encodePhotos().size() == 0) {
            AppUtils.showToast("请上传图片", null);
            return;
        }
        // The throttle is checked after validation, so invalid input always gets its toast. A
        // throttled click returns without any feedback.
        if (!UiUtils.isLongClickAllowed()) {
            return;
        }
        activity.showLoadingDialog("正在加载中...");
        Map<String, Object> param = new HashMap<>();
        param.put("sortECode", activity.sortECode);
        // repairType is the fixed value "choice" for every submit from this form.
        param.put("repairType", "choice");
        param.put("projectECode", activity.projectEcode);
        param.put("projectName", activity.projectName);
        param.put("equipmentTableId", activity.tableId);
        param.put("equipmentName", activity.repairLabel.getText().toString().trim());
        param.put("address", activity.descriptionLabel.getText().toString().trim());
        param.put("reportRepairIllustrate", activity.descriptionEdit.getText().toString().trim());
        param.put("reportRepairTime", activity.timeText.getText().toString().trim());
        param.put("reportRepairPerson", activity.contactNameEdit.getText().toString().trim());
        param.put("reportRepairPhone", activity.contactPhoneEdit.getText().toString().trim());
        // interfaceVersion is always sent as the fixed number shown.
        param.put("interfaceVersion", 19000101);
        // resourceList carries whatever encodePhotos returns at this point.
        param.put("resourceList", activity.encodePhotos());
        LogUtils.log(AppUtils.toJson(param));
        AppUtils.getApi(HouseApi.class).saveCommonRepair(param).enqueue(new PersonRepairSubmitCallback(activity));
    }
}
