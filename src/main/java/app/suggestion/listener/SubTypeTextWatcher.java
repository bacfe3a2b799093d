package app.suggestion.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.valtatra.wz.business.suggestion.activity.SuggestionSubTypeActivity;
import com.valtatra.wz.business.suggestion.model.SuggestionType;

/**
 * Copies the typed remark into the chosen sub-type's explanation (dtlInfo).
 */
public class SubTypeTextWatcher implements TextWatcher {
    public final SuggestionSubTypeActivity subTypeActivity;

    public SubTypeTextWatcher(SuggestionSubTypeActivity activity) {
        subTypeActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable edit) {
        // Nothing chosen yet: the confirm button reads the box again anyway.
        if (subTypeActivity.typeAdapter.selected.size() > 0) {
            ((SuggestionType) subTypeActivity.typeAdapter.selected.get(0)).setDtlInfo(edit.toString().trim());
        }
    }
}
