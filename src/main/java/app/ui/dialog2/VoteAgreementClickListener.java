/*
 * Passes a voting-notice dialog's confirm and cancel clicks to an AgreementDialogCallback along
 * with the dialog; other view ids are ignored.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.valtatra.wz.R;

public final class VoteAgreementClickListener implements View.OnClickListener {

    public final AgreementDialogCallback callback;
    public final Dialog dialog;
    public final CheckBox checkBox;
    public final Activity activity;

    public VoteAgreementClickListener(AgreementDialogCallback callback, Dialog dialog, CheckBox checkBox, Activity activity) {
        this.callback = callback;
        this.dialog = dialog;
        this.checkBox = checkBox;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.confirm:
                // Confirm is blocked until the checkbox is ticked, showing a toast that asks the
                // user to read and accept the voting notice; cancel needs no tick.
                if(!checkBox.isChecked()){
                    Toast.makeText(activity, "请先阅读并同意投票须知", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A null callback turns both buttons into no-ops, apart from the toast.
                if(null != callback){
                    callback.onConfirm(dialog);
                }
                break;
            case R.id.cancel:
                if(null != callback){
                    callback.onCancel(dialog);
                }
                break;
        }
    }

}
