/*
 * Login result handler for LoginFragment2. On failure it dismisses the fragment's loading state
 * through dismissLoadingOnRegister and toasts the message. On success it dismisses it through
 * dismissLoadingOnLogin, opens HomeActivity and finishes the host activity 500 ms later.
 */
package app.login.fragment;

import app.account.listener.LoginCallback;
import app.account.model.AccountModel;
import app.ui.dialog2.MainHandlerHolder;

import app.util.AppUtils;

import com.valtatra.wz.business.home.activity.HomeActivity;

public class AutoLoginCallback implements LoginCallback {

    public final LoginFragment2 fragment;

    public AutoLoginCallback(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String msg) {
        LoginFragment2.dismissLoadingOnRegister(this.fragment);

        AppUtils.showToast(msg, null);
    }

    @Override
    public void onSuccess(AccountModel account) {
        LoginFragment2.dismissLoadingOnLogin(this.fragment);

        // The finish is delayed on the main handler, so HomeActivity.start below runs first and
        // the home screen is launched before the login screen closes.
        Runnable finishRunnable = new Runnable() {

            @Override
            public void run() {
                AutoLoginCallback.this.fragment.getActivity().finish();
            }
        };
        MainHandlerHolder.handler.postDelayed(finishRunnable, 500L);

        HomeActivity.start(this.fragment.getActivity(), false);
    }
}
