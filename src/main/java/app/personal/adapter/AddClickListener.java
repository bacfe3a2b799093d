/*
 * Forwards a tap on the add tile to the owning adapter's callback, and does nothing while no
 * callback is set.
 */
package app.personal.adapter;

import android.view.View;

public class AddClickListener implements View.OnClickListener {
    public final AttachmentAdapter owner;

    public AddClickListener(AttachmentAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onAddClicked();
        }
    }
}
