/*
 * Drives interactive login, startup auto-login and logout over a Retrofit account API and persists
 * results through AccountStorage. A request is built from the inputs and sent asynchronously. Only
 * a non-null, ok response whose account id is non-empty is saved and reported as success to the
 * caller's callback and to registered listeners. Listeners sit as weak references in one shared
 * list that every broadcast walks. Auto-login reads the same preference keys that logout clears,
 * so after a logout the next auto-login fails.
 */
package app.account.manager;

import android.text.TextUtils;

import app.account.api.AccountApi;
import app.account.listener.AccountListener;
import app.account.listener.LoginCallback;
import app.account.listener.LogoutCallback;
import app.account.listener.StartupCallback;
import app.account.model.AccountModel;
import app.account.model.LoginRequestModel;
import app.account.storage.AccountStorage;
import app.account.storage.PrefsStorage;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.util.AppUtils;

import com.valtatra.wz.WelcomeActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AccountManager {
    /**
     * Shared instance, created lazily by getInstance on its first call.
     */
    public static AccountManager instance;
    /**
     * Callers add to this public list directly; broadcasts remove a null entry, while a reference
     * whose listener was collected stays in the list and is only skipped.
     */
    public List<WeakReference<AccountListener>> listeners = new ArrayList<>();


    public static AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * Reads input_phone_number and turns a null or empty value into "", so callers never get null;
     * logout leaves this key in place.
     */
    public String getSavedPhoneNumber() {
        String p = ((PrefsStorage) AccountStorage.getInstance().storage).getPrefs().getString("input_phone_number", "");
        if (TextUtils.isEmpty(p)) {
            p = "";
        }
        return p;
    }

    /**
     * Startup login from saved credentials: if input_password or input_phone_number is empty the
     * callback fails with "" and no request is sent. Type 1 is used because a password is sent.
     */
    public void autoLogin(final StartupCallback callback) {
        String p = ((PrefsStorage) AccountStorage.getInstance().storage).getPrefs().getString("input_password", "");
        String phoneNumber = ((PrefsStorage) AccountStorage.getInstance().storage).getPrefs().getString("input_phone_number", "");
        if (TextUtils.isEmpty(p) || TextUtils.isEmpty(phoneNumber)) {
            if (callback != null) {
                callback.onFailure("");
            }
            return;
        }
        LoginRequestModel body = new LoginRequestModel();
        body.setLoginType(1);
        body.setPhoneNumber(phoneNumber);
        body.setPassWord(p);
        AppUtils.createApi(AccountApi.class).login(body).enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(ApiResult response) {
                AccountModel result = (AccountModel) response;
                // A null or not-ok response, and below an account with empty theAccount, all fail
                // with an empty message and nothing is saved.
                if (result == null || !result.isOk()) {
                    if (callback != null) {
                        callback.onFailure("");
                    }
                    return;
                }
                boolean isOk = validateAccount(AccountManager.this,result);
                if (!isOk) {
                    if (callback != null) {
                        callback.onFailure("");
                    }
                    return;
                }

                AccountStorage.getInstance().saveAccount(result);
                AccountStorage.getInstance().saveString("hasLogin","hasLogin");
                if (callback != null) {
                    // Success is signalled only through these two welcome-screen flags; onFailure
                    // is not called and no listener is notified.
                    WelcomeActivity activity = callback.getActivity();
                    WelcomeActivity.setLoadComplete(activity,true);
                    WelcomeActivity.setGoHomeDirectly(activity,true);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (callback != null) {
                    callback.onFailure(errorMsg);
                }
            }
        });
    }

    /**
     * Type 0 goes with a verification code, type 1 with a password; the password check runs
     * second, so with code "1234" and password "abc" both fields are sent with type 1. With
     * neither, no type is set.
     */
    public void login(String phoneNumber, String verificationCode, String password, final LoginCallback callback) {
        LoginRequestModel body = new LoginRequestModel();
        body.setPhoneNumber(phoneNumber);
        if (!TextUtils.isEmpty(verificationCode)) {
            body.setVerificationCode(verificationCode);
            body.setLoginType(0);
        }
        if (!TextUtils.isEmpty(password)) {
            body.setPassWord(password);
            body.setLoginType(1);
        }
        AppUtils.createApi(AccountApi.class).login(body).enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(ApiResult response) {
                AccountModel result = (AccountModel) response;
                // Each failure branch notifies listeners first and the callback second; only the
                // not-ok case passes on the server's info message.
                if (result == null) {
                    notifyError("");
                    if (callback != null) {
                        callback.onFailure("");
                    }
                    return;
                }
                if (!result.isOk()) {
                    notifyError(result.getInfo());
                    if (callback != null) {
                        callback.onFailure(result.getInfo());
                    }
                    return;
                }
                boolean isOk = validateAccount(AccountManager.this,result);
                if (!isOk) {
                    notifyError("");
                    if (callback != null) {
                        callback.onFailure("");
                    }
                    return;
                }
                // The callback hears success before any listener receives onAccountChanged.
                AccountStorage.getInstance().saveAccount(result);
                if (callback != null) {
                    callback.onSuccess(result);
                }
                Iterator<WeakReference<AccountListener>> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    WeakReference<AccountListener> listener = iterator.next();
                    if (listener != null) {
                        AccountListener l = listener.get();
                        if (l != null) {
                            l.onAccountChanged(result);
                        }
                    } else {
                        iterator.remove();
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (callback != null) {
                    callback.onFailure(errorMsg);
                }
                notifyError(errorMsg);
            }

        });
    }


    /**
     * Static route to isAccountValid, used by both login paths once the response is ok.
     */
    public static boolean validateAccount(AccountManager manager, AccountModel result) {

        return manager.isAccountValid(result);

    }

    /**
     * Valid only when the account exists and theAccount is non-empty; no other field is checked,
     * so theAccount "" fails even when the rest is filled in.
     */
    public final boolean isAccountValid(AccountModel result) {
        if (result == null) {
            return false;
        }
        if (TextUtils.isEmpty(result.getTheAccount())) {
            return false;
        }
        return true;
    }

    /**
     * Sends onError to every live listener; with an empty list nothing happens.
     */
    public void notifyError(String errorMsg) {
        Iterator<WeakReference<AccountListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<AccountListener> listener = iterator.next();
            if (listener != null) {
                AccountListener l = listener.get();
                if (l != null) {
                    l.onError(errorMsg);
                }
            } else {
                iterator.remove();
            }
        }
    }

    /**
     * Removes the saved account and password but keeps input_phone_number, so the phone can still
     * be prefilled while autoLogin now fails for lack of a password. Runs synchronously: onDone
     * first, then onLogout to listeners.
     */
    public void logout(LogoutCallback callback) {
        ((PrefsStorage) AccountStorage.getInstance().storage).edit().remove("account_data").apply();
        ((PrefsStorage) AccountStorage.getInstance().storage).edit().remove("input_password").apply();
        if (callback != null) {
            callback.onDone();
        }
        Iterator<WeakReference<AccountListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<AccountListener> listener = iterator.next();
            if (listener != null) {
                AccountListener l = listener.get();
                if (l != null) {
                    l.onLogout();
                }
            } else {
                iterator.remove();
            }
        }
    }

    /**
     * Returns the account last saved by a login, or null when none is stored or logout has removed
     * it.
     */
    public AccountModel getCurrentAccount() {
        return AccountStorage.getInstance().loadAccount();
    }

}
