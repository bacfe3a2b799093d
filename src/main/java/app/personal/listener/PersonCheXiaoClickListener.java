/*
 * Checks that a revoke reason was typed, then shows a confirmation dialog that is built once and
 * cached in activity.loadingDialog2. The rounded layout routes clicks from its content, confirm
 * and cancel views to one PersonCheXiaoClickListener2. The message, which includes activity.tip,
 * is rewritten on every click.
 */
package app.personal.listener;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.activity.PersonCheXiaoActivity;

/**
 * 撤销按钮的点击监听
 */
public class PersonCheXiaoClickListener implements View.OnClickListener {

    public final PersonCheXiaoActivity activity;

    public PersonCheXiaoClickListener(PersonCheXiaoActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        // An empty reason stops here with a toast, and no dialog is built or shown.
        if (AppUtils.isEmpty(activity.resultInput.getText().toString())) {
            AppUtils.showToast("请输入撤销原因", null);
            return;
        }
        // The dialog is built only while loadingDialog2 is null; later clicks reshow the cached
        // one.
        if (activity.loadingDialog2 == null) {
            int[] roundedDialog1ViewIds = {R.id.content_text, R.id.confirm_btn, R.id.cancel_btn};
            PersonCheXiaoClickListener2 roundedDialog1ClickListener = new PersonCheXiaoClickListener2(activity);
            Dialog loadingDialog;
            // A finishing activity gets no dialog. Null is stored and the method returns, so the
            // next click tries to build it again.
            if (activity.isFinishing()) {
                loadingDialog = null;
            } else {
                loadingDialog = new Dialog(activity, R.style.DialogTheme);

                // The title feature has to be requested before setContentView.
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.dialog_rounded_layout1);
                Window window = loadingDialog.getWindow();
                if (null != window) {
                    // A transparent window background lets the layout's own rounded shape show
                    // through.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                if (null != roundedDialog1ViewIds && roundedDialog1ViewIds.length > 0) {
                    for (int index = 0; index < roundedDialog1ViewIds.length; index++) {
                        // All three ids share one listener, which therefore gets clicks from the
                        // content text as well as from both buttons.
                        loadingDialog.findViewById(roundedDialog1ViewIds[index])
                                .setOnClickListener(roundedDialog1ClickListener);
                    }
                }
            }
            activity.loadingDialog2 = loadingDialog;
            if (loadingDialog == null) {
                return;
            }

            ((TextView) activity.loadingDialog2.findViewById(R.id.confirm_btn)).setText("确定");
            ((TextView) activity.loadingDialog2.findViewById(R.id.cancel_btn)).setText("返回");

            activity.loadingDialog2.show();
        } else {
            // The message text is set just after this show call, which still updates the dialog on
            // screen.
            activity.loadingDialog2.show();
        }

        ((TextView) activity.loadingDialog2.findViewById(R.id.content_text)).setText(
                "您已经取消" +
                        activity.tip +
                        "的非业主认证，是否确认？");
    }
}
