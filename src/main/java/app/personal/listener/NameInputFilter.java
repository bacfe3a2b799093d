/*
 * Rejects any typed or pasted text on the settings screen that contains a character other than a
 * letter, digit, underscore or hyphen.
 */
package app.personal.listener;

import android.text.InputFilter;
import android.text.Spanned;

import com.valtatra.wz.business.personal.activity.SettingActivity;

/**
 * 设置页输入过滤
 */
public class NameInputFilter extends InputFilter.LengthFilter {
    public NameInputFilter(SettingActivity activity, int max) {
        super(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 只允许输入字母、数字、下划线、中划线 含中文
        for (int i = start; i < end; i++) {
            // Character.isLetterOrDigit accepts letters of any script, so Chinese characters pass.
            // A single bad character discards the whole inserted chunk, because returning an empty
            // string replaces the entire source range.
            if (!Character.isLetterOrDigit(source.charAt(i))
                    && !Character.toString(source.charAt(i)).equals("_")
                    && !Character.toString(source.charAt(i)).equals("-")) {
                return "";
            }
        }
        // Returning null keeps the inserted text unchanged.
        return null;
    }
}
