/*
 * Handles taps on a root suggestion type. It marks the row as the current one and, when the type
 * has children, opens the sub-type screen with those children and any earlier choice passed as
 * JSON.
 */
package app.suggestion.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valtatra.wz.business.suggestion.activity.SuggestionSubTypeActivity;
import com.valtatra.wz.business.suggestion.model.SuggestionType;

import app.util.AppUtils;

import java.util.List;

public class SubTypeItemClickListener implements AdapterView.OnItemClickListener {
    public final SuggestionFormFragment fragment;

    public SubTypeItemClickListener(SuggestionFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored first because SuggestionFormFragment.onActivityResult uses this position to find
        // the root that the returned sub-type belongs to.
        fragment.typeAdapter.selectedPosition = position;
        List<SuggestionType> typeList = ((SuggestionType)
                fragment.typeAdapter.getItem(position)).getChildrenList();
        // A type without children only moves the position; no screen opens.
        if (typeList != null && typeList.size() > 0) {
            SuggestionType suggestionType = fragment.selectedTypes.get(((SuggestionType)
                    fragment.typeAdapter.getItem(position)).getItemId());
            String subTypeString = AppUtils.getGson().toJsonTree(typeList).getAsJsonArray().toString();
            // Null when this root has no choice yet in selectedTypes, which is keyed by the root's
            // item id.
            String selectedTypeString = suggestionType != null ?
                    AppUtils.getGson().toJsonTree(suggestionType).getAsJsonObject().toString() : null;
            // Request code 1 matches the check in the form's onActivityResult.
            SuggestionSubTypeActivity.start(fragment, subTypeString, selectedTypeString, 1);
        }
    }
}
