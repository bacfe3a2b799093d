/*
 * Receives the dialog plus a chosen pay type code, or its cancellation.
 */
package app.ui.dialog2;

import android.app.Dialog;

public interface DialogChoiceCallback {

    void onPayTypeSelected(Dialog dialog, int payType);

    void onCancel(Dialog dialog);

}
