/*
 * Sends a tap on a delete badge to the adapter's callback, with the position saved when the tile
 * was bound. It does nothing when no callback is set.
 */
package app.personal.adapter;

import android.view.View;

public class DeleteClickListener implements View.OnClickListener {
    public final AttachmentAdapter owner;
    public final int position;

    public DeleteClickListener(AttachmentAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onDeleteClicked(position);
        }
    }
}
