/*
 * Handles the cancel and confirm buttons of a two-option pay dialog and reports the radio group's
 * choice, together with the dialog, through a DialogChoiceCallback. The listener does not dismiss
 * the dialog itself; the callback receives it.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.valtatra.wz.R;

/**
 * Two-option version of the pay choice handler, for the buttons of pay_option_dialog_button,
 * reporting only 0x01 or 0x02.
 */
public final class PayOptionClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; radioGroup must be non-null for the confirm button to work.
     */
    public final RadioGroup radioGroup;
    public final Activity activity;
    public final DialogChoiceCallback callback;
    public final Dialog dialog;

    public PayOptionClickListener(RadioGroup radioGroup, Activity activity, DialogChoiceCallback callback, Dialog dialog) {
        this.radioGroup = radioGroup;
        this.activity = activity;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two buttons match no case and are ignored.
        switch (v.getId()) {
            // Cancel runs regardless of the radio group's state; a null callback silences both
            // buttons.
            case R.id.cancel_pay:
                if (null != callback) {
                    callback.onCancel(dialog);
                }
                break;
            // With nothing checked (-1) a toast is shown and no callback runs; normal_online_pay
            // sends 0x01, cross_border_pay 0x02.
            case R.id.ensure_pay:
                // 检查哪个RadioButton被选中
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    // 没有RadioButton被选中
                    Toast.makeText(activity, "请选择认证方式", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // A checked id other than the two known buttons, or a null callback, leaves
                    // the click with no callback and no toast.
                    if (null != callback) {
                        if (radioGroup.getCheckedRadioButtonId() == R.id.normal_online_pay) {
                            callback.onPayTypeSelected(dialog, 0x01);
                        } else if (radioGroup.getCheckedRadioButtonId() == R.id.cross_border_pay) {
                            callback.onPayTypeSelected(dialog, 0x02);
                        }
                    }
                }
        }

    }
}
