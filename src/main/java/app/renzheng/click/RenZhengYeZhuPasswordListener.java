/*
 * Handles the buttons of the owner activity's faceFailDialog. A tap on tv_cancel either opens an
 * authorization password dialog, when existAuthorize is 1, or calls submitOwnerNotice. Every tap
 * then dismisses faceFailDialog.
 */
package app.renzheng.click;

import android.text.TextUtils;
import android.view.View;

import app.util.AppUtils;
import app.ui.dialog.PasswordDialog;
import com.valtatra.wz.R;
import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;

public class RenZhengYeZhuPasswordListener implements View.OnClickListener {
    private final RenZhengYeZhuActivity activity;

    public RenZhengYeZhuPasswordListener(RenZhengYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            // Any existAuthorize value other than 1 goes straight to submitOwnerNotice.
            if (RenZhengYeZhuActivity.getUserInfoOf(activity).getExistAuthorize() == 1) {
                activity.presenter = new PasswordDialog(activity.getActivityContext(), "请输入授权密码", 6, false, new PasswordDialog.PasswordCallback() {
                    @Override
                    public void onConfirm(String content) {
                        // Input shorter than 6 characters keeps the dialog open and shows the
                        // error line instead of submitting. For example, 12345 (5 characters)
                        // fails and 123456 passes.
                        if (!TextUtils.isEmpty(content) && content.length() >= 6) {
                            RenZhengYeZhuActivity.submitAuthorizedPassword(activity, content);
                        } else {
                            // The dialog is reached through activity.presenter, which is assigned
                            // before the dialog is shown.
                            PasswordDialog spCancel = activity.presenter;
                            spCancel.errorView.setVisibility(View.VISIBLE);
                            spCancel.errorView.setText("请输入六位授权密码");
                        }
                    }
                });
                AppUtils.showDialog(activity.presenter.dialog);
            } else {
                activity.submitOwnerNotice();
            }
        }
        // This sits outside the tv_cancel branch, so faceFailDialog closes whichever button was
        // tapped.
        activity.faceFailDialog.dismiss();
    }
}
