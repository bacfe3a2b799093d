/*
 * Validates the manual repair form and submits it. The checks run in a fixed order, and the first
 * failure toasts and stops. Then a UiUtils click guard may drop the tap, a loading dialog is
 * shown, and the trimmed fields, project codes and encoded photos go through
 * HouseApi.saveCommonRepair, with RepairSubmitCallback handling the reply.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.AddPersonRepairCreateActivity;

import app.house.api.HouseApi;
import app.ui.dialog2.LogUtils;
import app.ui.dialog2.UiUtils;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class RepairSubmitListener implements View.OnClickListener {

    public final AddPersonRepairCreateActivity repairActivity;

    public RepairSubmitListener(AddPersonRepairCreateActivity activity) {
        this.repairActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // Inputs are read by what the messages ask for: nameInput is the equipment name,
        // phoneInput the location, and descriptionInput the fault symptoms.
        if (repairActivity.nameInput.getText().toString().trim().equals("")) {
            AppUtils.showToast("请输入设备名称", null);
            return;
        }
        if (repairActivity.phoneInput.getText().toString().trim().equals("")) {
            AppUtils.showToast("请输入设备位置", null);
            return;
        }
        if (repairActivity.descriptionInput.getText().toString().trim().equals("")) {
            AppUtils.showToast("请输入故障现象", null);
            return;
        }
        // areaInput holds the contact phone and is optional. isValidPhone runs only when it is
        // non-blank, so a blank field passes.
        if (!"".equals(repairActivity.areaInput.getText().toString().trim()) && !AppUtils.isValidPhone(repairActivity.areaInput.getText().toString().trim())) {
            AppUtils.showToast("请输入正确的手机号码", null);
            return;
        }
        // At least one encoded photo is required, and a null list counts as none.
        if (repairActivity.getEncodedPhotoPaths() == null || repairActivity.getEncodedPhotoPaths().size() == 0) {
            AppUtils.showToast("请上传图片", null);
            return;
        }
        // Placed after validation, so only a complete form reaches the guard; a false result drops
        // the tap with no message.
        if (!UiUtils.isLongClickAllowed()) return;
        // Shown only after every check has passed, so an invalid form never opens a loading
        // dialog.
        repairActivity.showLoadingDialog("正在加载中...");
        Map<String, Object> param = new HashMap<>();
        param.put("sortECode", repairActivity.sortEcode);
        param.put("projectECode", repairActivity.projectEcode);
        param.put("projectName", repairActivity.projectName);
        // repairType is fixed to "handput" for this screen; reportRepairTime comes from dateView
        // and reportRepairPerson from addressInput.
        param.put("repairType", "handput");
        param.put("equipmentName", repairActivity.nameInput.getText().toString().trim());
        param.put("address", repairActivity .phoneInput.getText().toString().trim());
        param.put("reportRepairIllustrate", repairActivity.descriptionInput.getText().toString().trim());
        param.put("reportRepairTime", repairActivity.dateView.getText().toString().trim());
        param.put("reportRepairPerson", repairActivity.addressInput.getText().toString().trim());
        param.put("reportRepairPhone", repairActivity.areaInput.getText().toString().trim());
        param.put("interfaceVersion", 19000101);
        // The photo list is sent as getEncodedPhotoPaths returns it; the method is called again
        // here after the earlier check.
        param.put("resourceList", repairActivity.getEncodedPhotoPaths());
        LogUtils.log(AppUtils.toJson(param));
        // The call is asynchronous and this method returns right after enqueueing;
        // RepairSubmitCallback handles the reply.
        AppUtils.getApi(HouseApi.class).saveCommonRepair(param).enqueue(new RepairSubmitCallback(repairActivity));
    }
}
