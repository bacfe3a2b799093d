/*
 * One-shot result of a single login call: account or message.
 */
package app.account.listener;

import app.account.model.AccountModel;

public interface LoginCallback {
    void onSuccess(AccountModel result);
    void onFailure(String errorMsg);
}
