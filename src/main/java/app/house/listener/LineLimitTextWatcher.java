/*
 * Keeps the repair description input to at most ten lines. After each edit, if the EditText
 * reports more than ten lines, one character is removed and the text is written back. setText
 * fires this watcher again, so characters keep being removed until the line count fits.
 */
package app.house.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.valtatra.wz.business.house.activity.AddPersonRepairCreateActivity;

/**
 * 物业报修 - 编辑时检测内容变化
 */
public class LineLimitTextWatcher implements TextWatcher {

    public final AddPersonRepairCreateActivity activity;

    public LineLimitTextWatcher(AddPersonRepairCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        //如果这个editText的行数大于限制的行数
        if (activity.descriptionInput.getLineCount() > 10) {
            String str = s.toString();
            //获取选区起点
            int cursorStart = activity.descriptionInput.getSelectionStart();
            //获取选区终点
            int cursorEnd = activity.descriptionInput.getSelectionEnd();
            String newStr;

            //判断是否是因为新输入内容而导致增加的行数,如果是,则删除新输入的内容,如果不是,则删除最后一个字符
            if (cursorStart == cursorEnd && cursorStart < str.length() && cursorStart >= 1) {
                newStr = str.substring(0, cursorStart - 1) + str.substring(cursorStart);
            } else {
                newStr = str.substring(0, s.length() - 1);
            }

            activity.descriptionInput.setText(newStr);
            // After the rewrite the cursor is moved to the end, whatever position the edit was
            // made at.
            activity.descriptionInput.setSelection(activity.descriptionInput.getText().length());
        }

    }
}
