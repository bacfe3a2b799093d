/*
 * Mirrors an input box into fragment.basicRequest: after each edit the trimmed text replaces the
 * stored phone number, and the two earlier callbacks stay empty.
 */
package app.suggestion.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the typed phone number into the form's basic request, which submit validates.
 */
public class PhoneTextWatcher implements TextWatcher {
    public final SuggestionFormFragment fragment;

    public PhoneTextWatcher(SuggestionFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable edit) {
        // Trimming stores a number typed with leading or trailing spaces without them, e.g. " 138
        // " is kept as "138".
        fragment.basicRequest.setPhoneNumber(edit.toString().trim());
    }
}
