/*
 * Applies a choice from the single-column house picker to the form's visible text and request
 * body.
 */
package app.suggestion.fragment;

import android.view.View;

public class HousePickListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    public final SuggestionFormFragment fragment;

    public HousePickListener(SuggestionFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1 indexes the same houses list given to setPicker, and the other columns are
        // unused. The resource code set below is what submit validation requires.
        String resName = fragment.houses.get(options1).getRoomName();
        fragment.houseText.setText(resName);
        String resCode = fragment.houses.get(options1).getResourcCode();
        fragment.basicRequest.setResourcCode(resCode);
    }
}
