/*
 * Copies the watched field's text into the forgot-password activity's confirmPassword field on
 * every edit, so the activity holds the latest value without reading the view.
 */
package app.login.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.valtatra.wz.business.login.activity.ForgetPasswordActivity;

public class ForgetPasswordAccountWatcher implements TextWatcher {
    public final ForgetPasswordActivity activity;

    public ForgetPasswordAccountWatcher(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
        // This runs on each change, so the stored value follows deletions too, down to an empty
        // string.
        this.activity.confirmPassword = s.toString();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
