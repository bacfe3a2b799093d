/*
 * Routes clicks from an agreement dialog's accept and refuse buttons to an
 * AgreementDialogCallback, passing the dialog along; other view ids are ignored.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.valtatra.wz.R;

public final class AgreementClickListener implements View.OnClickListener {

    public final AgreementDialogCallback callback;
    public final Dialog dialog;
    public final CheckBox checkBox;
    public final Activity activity;

    public AgreementClickListener(AgreementDialogCallback callback, Dialog dialog, CheckBox checkBox, Activity activity) {
        this.callback = callback;
        this.dialog = dialog;
        this.checkBox = checkBox;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.am_accept:
                // Accept requires the checkbox to be ticked; otherwise a toast asks the user to
                // read and accept the user agreement, and no callback runs.
                if(!checkBox.isChecked()){
                    Toast.makeText(activity, "请先阅读并同意用户协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (null != callback) {
                    callback.onConfirm(dialog);
                }
                break;
            case R.id.am_refuse_reject:
                // Refusal skips the checkbox test, and a null callback makes either button do
                // nothing.
                if (null != callback) {
                    callback.onCancel(dialog);
                }
                break;
            default:break;
        }
    }

}
