/*
 * Copies the watched field's full text into the activity's pendingCode field on every edit, so the
 * activity holds the latest entry without reading the view.
 */
package app.personal.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.valtatra.wz.business.personal.activity.MyAuthorizationCodeActivity;

/**
 * 输入框文本监听器
 */
public class AuthCodeTextWatcher implements TextWatcher {
    public final MyAuthorizationCodeActivity activity;

    public AuthCodeTextWatcher(MyAuthorizationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 不需要处理
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is stored untrimmed. On click, ChangeAuthCodeClickListener replaces pendingCode
        // with the trimmed text of verifyCodeInput.
        activity.pendingCode = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 不需要处理
    }
}
