/*
 * Receives account changes, errors and logouts broadcast by AccountManager.
 */
package app.account.listener;

import app.account.model.AccountModel;

public interface AccountListener {
    void onAccountChanged(AccountModel result);

    void onError(String errorMsg);

    void onLogout();
}
