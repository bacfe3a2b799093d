/*
 * Checks the owner real-name form and then submits it through submitRealNameSmrz. The checks run
 * in order: ID type, nationality, name, ID number, phone. The first failure shows its toast and
 * returns. Other ID types also need front and back photo paths, and they are submitted only after
 * the user confirms a dialog about manual review at the community office. A resident ID card
 * submits directly.
 */
package app.renzheng.click;

import android.content.DialogInterface;
import android.view.View;

import app.util.AppUtils;
import app.ui.dialog.ConfirmDialog;
import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;
import com.valtatra.wz.R;

public class RenZhengYeZhuSubmitListener implements View.OnClickListener {
    private final RenZhengYeZhuActivity activity;

    public RenZhengYeZhuSubmitListener(RenZhengYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Type and nationality are checked for null, while the three text fields are compared with
        // the empty string.
        if (activity.idCardType == null) {
            AppUtils.showToast("请选择证件类型", null);
            return;
        }
        if (activity.nationality == null) {
            AppUtils.showToast("请选择国籍", null);
            return;
        }
        if ("".equals(activity.nameInput.getText().toString())) {
            AppUtils.showToast("请输入姓名", null);
            return;
        }
        if ("".equals(activity.idCardInput.getText().toString())) {
            AppUtils.showToast("请输入证件号码", null);
            return;
        }
        if ("".equals(activity.phoneInput.getText().toString())) {
            AppUtils.showToast("请输入手机号", null);
            return;
        }
        // Documents other than the resident ID card need both photos uploaded
        if (!"居民身份证".equals(activity.idCardType)) {
            // Null and empty paths are both rejected, and the front photo is checked before the
            // back.
            if (activity.frontPhotoPath == null ||
                    "".equals(activity.frontPhotoPath)) {
                AppUtils.showToast("请上传证件照正面图片", null);
                return;
            }
            if (activity.backPhotoPath == null ||
                    "".equals(activity.backPhotoPath)) {
                AppUtils.showToast("请上传证件照反面图片", null);
                return;
            }
        }
        if (!"居民身份证".equals(activity.idCardType)) {
            // Only onFirstClick submits. The second button and dismissal just close the dialog.
            AppUtils.showDialog(new ConfirmDialog(activity, R.mipmap.dialog_warn_icon, "当前证件类型为非居民身份证类型，提交后需带相关证件前往所在社区居委会进行人工审核。", "确定", "返回", new ConfirmDialog.ConfirmCallback() {
                @Override
                public void onSecondClick(DialogInterface dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onFirstClick(DialogInterface dialog) {
                    dialog.dismiss();

                    RenZhengYeZhuActivity.submitRealNameSmrz(activity);
                }

                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialog.dismiss();
                }
            }).dialog);
        } else {
            // A resident ID card skips both the photo checks and the confirmation dialog.
            RenZhengYeZhuActivity.submitRealNameSmrz(activity);
        }
    }
}
