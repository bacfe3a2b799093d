/*
 * Copies the watched field's full text into ZxzhActivity.codeText on every change, untrimmed.
 * ZxzhSubmitClickListener reads that latest value without touching the view.
 */
package app.personal.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.valtatra.wz.business.personal.activity.ZxzhActivity;

/**
 * 验证码输入框文本监听器
 */
public class ZxzhTextWatcher implements TextWatcher {
    public final ZxzhActivity activity;

    public ZxzhTextWatcher(ZxzhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 不需要处理
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.codeText = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 不需要处理
    }
}
