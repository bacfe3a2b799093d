/*
 * Handles the result of the password login started by LoginFragment. Both paths return at once if
 * the host activity has finished. On failure it hides the progress dialog and toasts the message.
 * On success it hides the dialog, stores a "hasLogin" flag in preferences, opens HomeActivity and
 * finishes the login activity 500 ms later.
 */
package app.login.fragment;

import app.account.listener.LoginCallback;
import app.account.model.AccountModel;
import app.account.storage.AccountStorage;
import app.account.storage.PrefsStorage;
import app.ui.dialog2.MainHandlerHolder;

import app.util.AppUtils;

import com.valtatra.wz.business.home.activity.HomeActivity;

public class PasswordLoginCallback implements LoginCallback {

    public final LoginFragment fragment;

    public PasswordLoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String msg) {
        if (AppUtils.isActivityFinished(this.fragment.getActivity())) {
            return;
        }

        LoginFragment.hideLoadingAfterFailure(this.fragment);

        AppUtils.showToast(msg, null);
    }

    @Override
    public void onSuccess(AccountModel account) {
        if (AppUtils.isActivityFinished(this.fragment.getActivity())) {
            return;
        }

        LoginFragment.hideLoadingAfterSuccess(this.fragment);

        Runnable finishRunnable = new Runnable() {

            @Override
            public void run() {
                // The activity may finish during the 500 ms delay, so the check is repeated before
                // calling finish.
                if (!AppUtils.isActivityFinished(PasswordLoginCallback.this.fragment.getActivity())) {
                    PasswordLoginCallback.this.fragment.getActivity().finish();
                }
            }
        };
        MainHandlerHolder.handler.postDelayed(finishRunnable, 500L);

        ((PrefsStorage) AccountStorage.getInstance().storage).edit().putString("hasLogin", "hasLogin").apply();

        // HomeActivity starts right away; the delayed finish closes the login screen behind it.
        HomeActivity.start(this.fragment.getActivity(), false);
    }
}
