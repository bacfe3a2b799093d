/*
 * Stores the new-password text in the forgot-password activity and uses titleView as a live format
 * hint. The hint is hidden when the text is empty, red with the required rule when
 * AppUtils.isValidPassword rejects it, and green with a confirmation when it passes.
 */
package app.login.listener;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.valtatra.wz.business.login.activity.ForgetPasswordActivity;

import app.util.AppUtils;

public class ForgetPasswordPasswordWatcher implements TextWatcher {
    public final ForgetPasswordActivity activity;

    public ForgetPasswordPasswordWatcher(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
        this.activity.password = s.toString();
        // An empty field hides the hint instead of showing the red rule, so a cleared field shows
        // nothing.
        if (this.activity.password.length() == 0) {
            this.activity.titleView.setVisibility(View.GONE);
            return;
        }
        this.activity.titleView.setVisibility(View.VISIBLE);
        // The whole string is checked again on each keystroke, so the hint turns back to red when
        // an edit breaks a valid password.
        if (!AppUtils.isValidPassword(this.activity.password)) {
            this.activity.titleView.setTextColor(Color.parseColor("#EE1B1B"));
            this.activity.titleView.setText("请输入:8-16位数字/大写字母/小写字母/符号三种以上组合");
            return;
        }
        this.activity.titleView.setTextColor(Color.parseColor("#28A738"));
        this.activity.titleView.setText("密码格式符合要求");
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
