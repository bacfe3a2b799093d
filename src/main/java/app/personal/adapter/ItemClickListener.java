/*
 * Opens the adapter's ImagePagerDialog at the position saved when the image was bound. The dialog
 * is read at tap time, and nothing happens if none is set.
 */
package app.personal.adapter;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final AttachmentAdapter owner;
    public final int position;

    public ItemClickListener(AttachmentAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.showAt(position);
        }
    }
}
