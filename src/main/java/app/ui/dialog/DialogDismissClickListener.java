/*
 * Close-button listener for ImagePagerDialog that dismisses its dialog only when the dialog exists
 * and is showing, so a click on an already closed dialog does nothing.
 */
package app.ui.dialog;

import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {
    public final ImagePagerDialog dialog;

    public DialogDismissClickListener(ImagePagerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.dialog != null && dialog.dialog.isShowing()) {
            dialog.dialog.dismiss();
        }
    }
}
