/*
 * Copies the trimmed revoke reason into the activity on every edit and shows its length as n/999
 * in the activity's signLabel. Only afterTextChanged does any work.
 */
package app.suggestion.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.valtatra.wz.business.suggestion.activity.RevokeSuggestionActivity;

import java.util.Locale;

public class RevokeSuggestionTextWatcher implements TextWatcher
{
    public final RevokeSuggestionActivity activity;

    public RevokeSuggestionTextWatcher(RevokeSuggestionActivity activity)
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
    public void afterTextChanged(Editable editable)
    {
        // Trimming happens before both storing and counting. For example, " no longer needed " is
        // stored without the outer spaces and shown as 16/999.
        this.activity.reason = editable.toString().trim();
        activity.signLabel.setText(String.format(Locale.CHINESE, "%d/999", activity.reason.length()));
    }
}
