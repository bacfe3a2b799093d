/*
 * Limits typed characters to the set the caller supplies, and reports a password text variation as
 * the input type.
 */
package app.personal.listener;

import android.text.InputType;
import android.text.method.DigitsKeyListener;

import com.valtatra.wz.business.personal.activity.AddZkAndFamialyActivity;

/**
 * 输入范围控制
 */
public class AddZkDigitsKeyListener extends DigitsKeyListener {

    public final String acceptedChars;

    /**
     * The activity argument is not kept; only acceptedChars is stored.
     */
    public AddZkDigitsKeyListener(AddZkAndFamialyActivity activity, String acceptedChars) {
        this.acceptedChars = acceptedChars;
    }

    @Override
    public char[] getAcceptedChars() {
        // A fresh char array is built from the string on every call.
        return acceptedChars.toCharArray();
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }
}
