/*
 * Sends a first-button click, together with the dialog, to the owning ConfirmDialog's callback;
 * does nothing when no callback is set.
 */
package app.ui.dialog;

import android.view.View;

public class FirstButtonClickListener implements View.OnClickListener {
    public final ConfirmDialog owner;

    public FirstButtonClickListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onFirstClick(owner.dialog);
        }
    }
}
