/*
 * Handles choices made in the identity dialog that OwnerFragment creates. Codes 1, 2 and 3 each
 * start a different verification activity with the fragment's context, and any other code starts
 * none.
 */
package app.house.owner;

import android.app.Dialog;

import app.ui.dialog2.DialogChoiceCallback;

import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengRealNameActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;

public class IdentityDialogListener implements DialogChoiceCallback {
    public final OwnerFragment owner;

    public IdentityDialogListener(OwnerFragment ownerFragment) {
        owner = ownerFragment;
    }

    @Override
    public void onPayTypeSelected(Dialog dialog, int payType) {
        if (payType == 1) {
            RenZhengYeZhuActivity.start(owner.getContext());
        } else if (payType == 2) {
            RenZhengFeiYeZhuActivity.start(owner.getContext());
        } else if (payType == 3) {
            RenZhengRealNameActivity.start(owner.getContext());
        }
        // Runs for every code, including codes that match no branch, so the dialog always closes
        // after a choice.
        owner.identityDialog.dismiss();
    }

    @Override
    public void onCancel(Dialog dialog) {
        // Dismisses the fragment's stored dialog rather than the passed one.
        owner.identityDialog.dismiss();
    }
}
