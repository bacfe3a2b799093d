/*
 * Close listener that reaches an ImagePagerDialog through its adapter's outer reference, and
 * dismisses that dialog only when it exists and is showing.
 */
package app.ui.dialog;

import android.view.View;

public class PagerCloseClickListener implements View.OnClickListener {
    public final ImagePagerDialog.ImagePagerAdapter owner;

    public PagerCloseClickListener(ImagePagerDialog.ImagePagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.outer.dialog != null && owner.outer.dialog.isShowing()) {
            owner.outer.dialog.dismiss();
        }
    }
}
