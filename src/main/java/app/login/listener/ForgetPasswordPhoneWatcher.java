/*
 * Records the typed phone number in the forgot-password activity, and makes the send-code button
 * clickable only when the text is exactly 11 characters long.
 */
package app.login.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.valtatra.wz.business.login.activity.ForgetPasswordActivity;
import com.valtatra.wz.R;

public class ForgetPasswordPhoneWatcher implements TextWatcher {
    public final ForgetPasswordActivity activity;

    public ForgetPasswordPhoneWatcher(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
        this.activity.phoneNumber = s.toString();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the length is checked here. For example, 10 characters keep the button greyed and
        // unclickable, 11 make it clickable with the normal image, and 12 disable it again.
        if (editable.length() == 11) {
            this.activity.sendCodeView.setBackgroundResource(R.mipmap.send_code_normal);
            this.activity.sendCodeView.setClickable(true);
            return;
        }
        this.activity.sendCodeView.setBackgroundResource(R.drawable.send_code_disabled_bg);
        this.activity.sendCodeView.setClickable(false);
    }
}
