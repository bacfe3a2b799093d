/*
 * Handles the certify choice dialog: position 1 opens RenZhengYeZhuActivity, 2 opens
 * RenZhengFeiYeZhuActivity and 3 opens RenZhengRealNameActivity. Any other position opens nothing.
 */
package app.drarator.fragment;

import android.app.Dialog;

import app.ui.dialog2.DialogChoiceCallback;

import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengRealNameActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;

/**
 * 认证回调
 * */
public class CertifyDialogListener implements DialogChoiceCallback {

    public final AccountListFragment fragment;

    public CertifyDialogListener(AccountListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPayTypeSelected(Dialog dialog, int position) {
        if (position == 1) {
            RenZhengYeZhuActivity.start(fragment.getContext());
        } else if (position == 2) {
            RenZhengFeiYeZhuActivity.start(fragment.getContext());
        } else if (position == 3) {
            RenZhengRealNameActivity.start(fragment.getContext());
        }
        // Every choice, including positions outside 1 to 3, closes the fragment's stored dialog.
        // That is the one the fragment created and showed.
        fragment.dialog.dismiss();
    }

    @Override
    public void onCancel(Dialog dialog) {
        // Cancelling also dismisses the stored dialog, so it can be shown again on the next tap.
        fragment.dialog.dismiss();
    }

}
