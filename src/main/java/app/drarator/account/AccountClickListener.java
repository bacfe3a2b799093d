/*
 * Opens the detail screen for one account when its row is tapped, using the adapter's context and
 * that account's number.
 */
package app.drarator.account;

import android.view.View;

import com.valtatra.wz.business.wxzj.activity.WxzjDetailActivity;
import com.valtatra.wz.business.wxzj.model.YezhuAccount;

/**
 * 账户点击监听
 * */
public class AccountClickListener implements View.OnClickListener {

    public final AccountAdapter adapter;
    public final YezhuAccount account;

    public AccountClickListener(AccountAdapter adapter, YezhuAccount account) {
        this.adapter = adapter;
        this.account = account;
    }

    @Override
    public void onClick(View view) {
        // Only the account number is passed on to the detail screen.
        WxzjDetailActivity.start(adapter.context, account.getAccountNo());
    }
}
