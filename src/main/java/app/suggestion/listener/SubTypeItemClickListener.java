/*
 * Handles row taps on the sub-type list by toggling selection, but only for types in state 0 or 1.
 * Rows in any other state ignore the tap.
 */
package app.suggestion.listener;

import android.view.View;
import android.widget.AdapterView;

import com.valtatra.wz.business.suggestion.activity.SuggestionSubTypeActivity;
import com.valtatra.wz.business.suggestion.model.SuggestionType;

public class SubTypeItemClickListener implements AdapterView.OnItemClickListener {
	public final SuggestionSubTypeActivity subTypeActivity;

	public SubTypeItemClickListener(SuggestionSubTypeActivity activity) {
		subTypeActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int state = ((SuggestionType) subTypeActivity.typeAdapter.getItem(position)).getState();
		// These are the two states SuggestionTypeAdapter draws with a live checkbox. Taps on rows
		// showing a blocking tip change nothing.
		if (state == 0 || state == 1) {
			subTypeActivity.typeAdapter.toggleItem(subTypeActivity.typeAdapter.getItem(position));
		}
	}
}
