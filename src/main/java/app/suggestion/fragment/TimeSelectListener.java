/*
 * Writes the confirmed picker date into dateText as yyyy-MM-dd, which submit reads as the end date
 * when a state-0 sub-type is chosen.
 */
package app.suggestion.fragment;

import android.view.View;

import java.util.Date;

public class TimeSelectListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final SuggestionFormFragment fragment;

    public TimeSelectListener(SuggestionFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        fragment.dateText.setText(fragment.formatDate(date));
    }
}
