/*
 * Saves the logged-in account as JSON in the account preferences and reads it back, through one
 * lazily created shared instance.
 */
package app.account.storage;

import app.account.model.AccountModel;
import app.util.AppUtils;

public class AccountStorage {
    public static AccountStorage instance;
    /**
     * Declared as BaseStorage, but every method casts it to PrefsStorage, so assigning another
     * subclass makes them throw ClassCastException.
     */
    public BaseStorage storage = new PrefsStorage();

    public static AccountStorage getInstance() {
        if (instance == null) {
            instance = new AccountStorage();
        }
        return instance;
    }

    /**保存登录用户信息**/
    public void saveAccount(AccountModel result) {
        ((PrefsStorage) storage).edit().putString("account_data", AppUtils.getGson().toJson(result)).apply();
    }

    /**取出登录用户信息，不等于null则取出成功**/
    public AccountModel loadAccount() {
        // A missing or empty value yields null without any parsing.
        String res = ((PrefsStorage) storage).getPrefs().getString("account_data", "");
        System.out.println("res--"+res);
        AccountModel string = AppUtils.isEmpty(res) ? null : AppUtils.getGson().fromJson(res, AccountModel.class);
        return string != null ? string : null;
    }

    /**
     * Writes any string key into the same preferences; autoLogin uses it for the hasLogin marker.
     */
    public void saveString(String key,String value) {
        ((PrefsStorage) storage).edit().putString(key,value).apply();
    }


}
