/*
 * Logs each wheel change in the date picker; only TimeSelectListener applies the chosen date.
 */
package app.suggestion.fragment;

import android.util.Log;

import java.util.Date;

public class TimeChangedListener implements com.bigkoo.pickerview.listener.OnTimeSelectChangeListener {
    public TimeChangedListener(SuggestionFormFragment fragment) {
    }

    @Override
    public void onTimeSelectChanged(Date date) {
        Log.i("pvTime", "onTimeSelectChanged");
    }
}
