/*
 * Caps SettingActivity's name input at 16 units. Characters from ' ' to 'z' count as 1 and all
 * others count as 2, including non-ASCII characters and '{', '|' and '~'.
 */
package app.personal.listener;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.valtatra.wz.business.personal.activity.SettingActivity;

/**
 * Limits the name input to 16 units, counting characters from ' ' to 'z' as 1 and all others as 2.
 */
public class NameLengthWatcher implements TextWatcher {
    public final SettingActivity activity;

    public NameLengthWatcher(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable editable = activity.nameInput.getText();
        // Counting runs on the trimmed text, so when truncation occurs the written-back text also
        // loses its leading and trailing spaces.
        String text = editable.toString().trim();
        int cursorPos = Selection.getSelectionEnd(editable);
        int charCount = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < ' ' || c > 'z') {
                charCount += 2;
            } else {
                charCount++;
            }
            // The cut keeps only the characters before the one that crossed the limit. For
            // example, eight two-unit characters reach 16 and are kept, but a ninth makes 18, so
            // the text is cut back to the first eight.
            if (charCount > 16) {
                String truncated = text.substring(0, i);
                activity.nameInput.setText(truncated);
                Editable newEditable = activity.nameInput.getText();
                // The saved cursor end is clamped to the new length, so setSelection never gets a
                // position past the shortened text.
                if (cursorPos > newEditable.length()) {
                    cursorPos = newEditable.length();
                }
                Selection.setSelection(newEditable, cursorPos);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
