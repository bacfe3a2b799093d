/*
 * Opens the signature screen when the signature image is tapped. Request code 1 is the code
 * SuggestionAttachFragment.onActivityResult checks before it reads the result.
 */
package app.suggestion.fragment;

import android.view.View;

import com.valtatra.wz.business.vote.activity.SignActivity;

public class SignClickListener implements View.OnClickListener {
    public final SuggestionAttachFragment fragment;

    public SignClickListener(SuggestionAttachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivityForResult(SignActivity.createIntent(fragment.getContext()), 1);
    }
}
