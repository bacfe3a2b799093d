/*
 * Keeps the activity's revoke reason in step with the reason input and shows its length as n/999
 * after each edit. Only afterTextChanged does any work.
 */
package app.suggestion.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.valtatra.wz.business.suggestion.activity.RevokeResponseActivity;

import java.util.Locale;

public class RevokeResponseTextWatcher implements TextWatcher
{
    public final RevokeResponseActivity activity;

    public RevokeResponseTextWatcher(RevokeResponseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable edit)
    {
        // The text is trimmed before it is stored and counted. For example, "  late  " is stored
        // as "late" and shown as 4/999, so surrounding spaces never count.
        this.activity.reason = edit.toString().trim();
        activity.tvReasonCount.setText(String.format(Locale.CHINESE, "%d/999", activity.reason.length()));
    }
}
