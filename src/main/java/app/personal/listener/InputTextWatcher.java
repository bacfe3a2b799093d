/*
 * Watches a text box and, on every edit, writes the text's full length into the activity's
 * tipView; the other two callbacks do nothing.
 */
package app.personal.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.valtatra.wz.business.personal.activity.PersonCheXiaoActivity;

/**
 * 撤销原因输入框文本监听器，在提示栏显示已输入的字数
 */
public class InputTextWatcher implements TextWatcher {
    public final PersonCheXiaoActivity activity;

    public InputTextWatcher(PersonCheXiaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 不需要处理
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole text after the change, so its length counts every character, e.g. pasting
        // 5 characters into 10 shows 15.
        activity.tipView.setText("已输入" + s.length() + "字");
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 不需要处理
    }
}
