/*
 * Sends a choice in the certification dialog to the owner, non-owner or real-name screen for index
 * 1, 2 or 3, then closes the dialog. Cancel closes both the dialog and the hint screen.
 */
package app.personal.listener;

import android.app.Dialog;

import app.ui.dialog2.DialogChoiceCallback;

import com.valtatra.wz.business.personal.activity.PersonRenZhengTiShiActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengRealNameActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;

/**
 * 认证弹窗的选择监听
 */
public class PersonRenZhengTiShiDialogListener implements DialogChoiceCallback {

    public final PersonRenZhengTiShiActivity activity;

    public PersonRenZhengTiShiDialogListener(PersonRenZhengTiShiActivity activity) {this.activity = activity;}

    @Override
    public void onPayTypeSelected(Dialog dialog, int index) {
        // Any other index opens nothing but still dismisses the dialog.
        if (index == 1) {
            // 去业主认证
            RenZhengYeZhuActivity.start(activity.getActivityContext());
        } else if (index == 2) {
            // 去非业主认证
            RenZhengFeiYeZhuActivity.start(activity.getActivityContext());
        } else if (index == 3) {
            // 去实名认证
            RenZhengRealNameActivity.start(activity.getActivityContext());
        }

        // This dismisses the cached activity.dialog, not the dialog parameter.
        activity.dialog.dismiss();
    }

    @Override
    public void onCancel(Dialog dialog) {
        activity.dialog.dismiss();
        // Cancel finishes the activity, while a choice leaves it open under the new screen.
        activity.finish();
    }
}
