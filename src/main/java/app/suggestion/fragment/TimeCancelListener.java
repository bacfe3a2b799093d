/*
 * Logs a cancel tap on the date picker and changes no form state.
 */
package app.suggestion.fragment;

import android.util.Log;
import android.view.View;

public class TimeCancelListener implements View.OnClickListener {
    public TimeCancelListener(SuggestionFormFragment fragment) {
    }

    @Override
    public void onClick(View v) {
        Log.i("pvTime", "onCancelClickListener");
    }
}
