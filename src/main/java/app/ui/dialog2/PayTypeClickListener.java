/*
 * Turns the cancel and confirm buttons of a three-option pay dialog into DialogChoiceCallback
 * calls, passing the dialog; confirm maps rb_online, rb_offline and rb_keep to 0x01, 0x02 and
 * 0x03.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.valtatra.wz.R;

public final class PayTypeClickListener implements View.OnClickListener {
    public final RadioGroup radioGroup;
    public final Activity activity;
    public final DialogChoiceCallback callback;
    public final Dialog dialog;

    public PayTypeClickListener(RadioGroup radioGroup, Activity activity, DialogChoiceCallback callback, Dialog dialog) {
        this.radioGroup = radioGroup;
        this.activity = activity;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Cancel ignores the radio group; unknown view ids pass through the switch
                // untouched.
                if (null != callback) {
                    callback.onCancel(dialog);
                }
                break;
            case R.id.btn_confirm:
                // 检查哪个RadioButton被选中
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    // 没有RadioButton被选中
                    Toast.makeText(activity, "请选择认证方式", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // With a null callback, or a checked id outside the three known buttons,
                    // confirm does nothing visible.
                    if (null != callback) {
                        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_online) {
                            callback.onPayTypeSelected(dialog, 0x01);
                        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_offline) {
                            callback.onPayTypeSelected(dialog, 0x02);
                        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_keep) {
                            callback.onPayTypeSelected(dialog, 0x03);
                        }
                    }
                }
        }

    }
}
