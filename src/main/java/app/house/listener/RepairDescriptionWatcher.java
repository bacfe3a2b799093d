/*
 * Caps the repair description field at ten lines. After each edit, if the field wraps to more than
 * ten lines, one character is cut and the text is written back with the cursor at the end.
 */
package app.house.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.valtatra.wz.business.house.activity.PersonRepairCreateActivity;

public class RepairDescriptionWatcher implements TextWatcher {

    public final PersonRepairCreateActivity repairActivity;

    public RepairDescriptionWatcher(PersonRepairCreateActivity activity) {
        this.repairActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The setText below fires afterTextChanged again, so trimming repeats one character at a
        // time until the line count is ten or fewer.
        if (repairActivity.descriptionEdit.getLineCount() > 10) {
            String text = s.toString();
            String resultText;
            int selectionStart = repairActivity.descriptionEdit.getSelectionStart();
            int selectionEnd = repairActivity.descriptionEdit.getSelectionEnd();
            // 由于这里的监听时机是在字符变化之后，也就是TextView光标位置的变化也是在字符变化这一步骤之后，因此我们依旧可以有效地判断出发生改变的字符位置
            // 如果选中的字符长度为0，说明是单个被删除或被添加
            if (selectionStart == selectionEnd && selectionStart < text.length() && selectionStart >= 1) {
                // 有效位置，截取
                resultText = text.substring(0, selectionStart - 1) + text.substring(selectionStart);
            } else {
                // 无效位置，就截取到最后一个字符之前的部分
                resultText = text.substring(0, s.length() - 1);
            }
            repairActivity.descriptionEdit.setText(resultText);
            // The cursor always moves to the end after a trim, even if the edit was in the middle
            // of the text.
            repairActivity.descriptionEdit.setSelection(repairActivity.descriptionEdit.getText().length());
        }
    }
}
