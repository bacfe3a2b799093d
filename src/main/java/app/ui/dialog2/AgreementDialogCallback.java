/*
 * Receives the dialog when its agreement is accepted or refused.
 */
package app.ui.dialog2;

import android.app.Dialog;

public interface AgreementDialogCallback {

    void onConfirm(Dialog dialog);

    void onCancel(Dialog dialog);

}
