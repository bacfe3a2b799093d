/*
 * Handles taps on child views inside sub-type rows. Only the check link acts: it opens the detail
 * screen of the suggestion behind that type, with a fixed 1 as the last argument.
 */
package app.suggestion.listener;

import app.view.callback.ItemChildClickListener;

import com.valtatra.wz.R;
import com.valtatra.wz.business.suggestion.activity.SuggestionDetailActivity;
import com.valtatra.wz.business.suggestion.activity.SuggestionSubTypeActivity;
import com.valtatra.wz.business.suggestion.model.SuggestionType;

public class SubTypeViewClickListener extends ItemChildClickListener {
	public final SuggestionSubTypeActivity subTypeActivity;

	public SubTypeViewClickListener(SuggestionSubTypeActivity activity) {
		subTypeActivity = activity;
	}

	@Override
	public void execute(int position, int id) {
		// Other child ids, such as the row's checkbox image, fall through with no action here.
		if (id == R.id.activity_suggestion_sub_type_item_check) {
			SuggestionDetailActivity.start(
					SuggestionSubTypeActivity.contextOf(subTypeActivity),
					((SuggestionType) subTypeActivity.typeAdapter.getItem(position)).getSuggestId(),
					1
			);
		}
	}
}
