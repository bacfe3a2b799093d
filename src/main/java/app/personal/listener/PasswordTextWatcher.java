/*
 * Gives live feedback for a password field. On each text change it stores the text in
 * activity.phone and uses sendCodeButton as a hint label. The label is hidden when the text is
 * empty, and otherwise shows green or red text depending on AppUtils.isValidPassword.
 */
package app.personal.listener;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.valtatra.wz.business.personal.activity.UpdatePasswordActivity;
import app.util.AppUtils;

public class PasswordTextWatcher implements TextWatcher {
    public final UpdatePasswordActivity activity;

    public PasswordTextWatcher(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // activity.phone is overwritten on every change with the full current text, not just the
        // changed part.
        activity.phone=s.toString();
        if(activity.phone.length()==0){
            activity.sendCodeButton.setVisibility(View.GONE);
        }else{
            activity.sendCodeButton.setVisibility(View.VISIBLE);
            // For example, while typing, the label stays red with the rule text until the text
            // passes isValidPassword, then turns green; deleting back to empty hides it.
            if (AppUtils.isValidPassword(activity.phone)) {
                activity.sendCodeButton.setTextColor(Color.parseColor("#28A738"));
                activity.sendCodeButton.setText("密码格式符合要求");
            } else {
                activity.sendCodeButton.setTextColor(Color.parseColor("#EE1B1B"));
                activity.sendCodeButton.setText("请输入:8-16位数字/大写字母/小写字母/符号三种以上组合");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
