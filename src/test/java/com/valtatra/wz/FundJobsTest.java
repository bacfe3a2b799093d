/*
 * Drives the maintenance-fund screens under Robolectric against the test backend from AppTestBase.
 * Most tests log in first, then open an activity, wait for a RecyclerView to fill, and check the
 * row texts and the Intent that the next click starts. The fundsTab and rows helpers are shared by
 * the tests. Each test opens its own screens, and w3 opens the transaction detail directly instead
 * of following on from w2. The expected values come from the backend's data for account ZH0001 and
 * its three transactions.
 */
package com.valtatra.wz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.valtatra.wz.business.home.activity.HomeActivity;
import com.valtatra.wz.business.login.activity.AccountLoginActivity;
import com.valtatra.wz.business.personal.activity.PersonWxzjActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;
import com.valtatra.wz.business.wxzj.activity.WxzjDetailActivity;
import com.valtatra.wz.business.wxzj.activity.WxzjDetailMingXiActivity;

/** W1–W3: maintenance-fund accounts, their transactions and one transaction's detail. */
public class FundJobsTest extends AppTestBase {

    /**
     * Logs in as the given phone before HomeActivity opens, so the funds tab loads that user's
     * data. It then switches tabs through the radio button and returns the activity, whose
     * fundsFragment the caller reads.
     */
    private HomeActivity fundsTab(String phone) {
        loginAs(phone);
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.rb_maintenance_funds);
        return home;
    }

    /** The list's row views once it holds n rows. */
    private static RecyclerView rows(View root, int id, int n) {
        RecyclerView list = root.findViewById(id);
        // Waits up to 3000 ms until the adapter reports n items and n child views are attached.
        // Checking only the adapter could pass before rows are laid out, and getChildAt would then
        // return null.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == n && list.getChildCount() == n, 3000));
        return list;
    }

    @Test
    public void w1FundsTabListsTheOwnersAccounts() {
        HomeActivity home = fundsTab(OWNER);
        RecyclerView list = rows(home.fundsFragment.getView(), R.id.rv_wxzj_houses, 1);
        View row = list.getChildAt(0);
        assertEquals("张业主", text(row, R.id.item_wxzj_house_address_view));
        assertEquals("阳光花园1幢1单元101", text(row, R.id.item_wxzj_house_details_view));
        assertEquals("ZH0001", text(row, R.id.item_wxzj_spaceName_value_view));
        assertEquals("12850.60", text(row, R.id.item_wxzj_spaceArea_value_view));
        // The click goes to the ll_house_wxzj_item container inside the row. The accountNo extra
        // expected below is the same account number the row displays.
        row.findViewById(R.id.ll_house_wxzj_item).performClick();
        Intent next = nextStarted(1000);
        assertEquals(WxzjDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ZH0001", next.getStringExtra("accountNo"));
    }

    @Test
    public void w1PersonalCentreShowsTheAccountsAndTheirCount() {
        loginAs(OWNER);
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.rb_my);
        // The condition never holds, so this is a fixed 500 ms pause that lets the personal tab
        // settle before its fund entry is clicked.
        waitFor(() -> false, 500);
        click(home, R.id.wxzj_linearLayout);
        PersonWxzjActivity screen = open(nextStarted(1000));
        rows(screen.listFragment.getView(), R.id.rv_wxzj_houses, 1);
        // The title embeds the account count, here 1, which matches the single row awaited above.
        assertEquals("维修资金（1条）", screen.titleBar.getTitle().getText().toString());
    }

    @Test
    public void w1AnUnverifiedUserIsOfferedCertification() {
        // This phone's user is expected to be unverified, so the tab shows the unverified panel
        // and an empty list instead of accounts.
        HomeActivity home = fundsTab("13800000002");
        View root = home.fundsFragment.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.view_unverified).getVisibility());
        assertEquals(0, ((RecyclerView) root.findViewById(R.id.rv_wxzj_houses)).getAdapter().getItemCount());
        root.findViewById(R.id.btn_certify).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        ((android.widget.RadioButton) choice.findViewById(R.id.rb_online)).setChecked(true);
        // Choosing the online option before confirming leads to the owner-certification screen.
        choice.findViewById(R.id.btn_confirm).performClick();
        assertEquals(RenZhengYeZhuActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
    }

    @Test
    public void w1WithoutAnAccountTheTabOffersLogin() {
        // No login happens here, so the empty view shows and the unverified view stays hidden.
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.rb_maintenance_funds);
        View root = home.fundsFragment.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.view_empty).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.view_unverified).getVisibility());
        root.findViewById(R.id.btn_wxzj_icon_relate_house).performClick();
        // The relate-house button finishes HomeActivity as it starts the login screen.
        assertTrue(home.isFinishing());
        assertEquals(AccountLoginActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
    }

    @Test
    public void w2AccountShowsItsBalanceAndTransactions() {
        loginAs(OWNER);
        WxzjDetailActivity screen = open(new Intent(app, WxzjDetailActivity.class).putExtra("accountNo", "ZH0001"));
        // The detail list lives in the activity's own layout rather than a fragment, so the decor
        // view is searched. Three rows are expected for ZH0001.
        RecyclerView list = rows(screen.getWindow().getDecorView(), R.id.rcy_yezhu_account_manager_detail_info, 3);
        assertEquals("12850.60", screen.tvBalance.getText().toString());
        assertEquals("1370.90", screen.tvLnject.getText().toString());
        // The outflow 520.30 is the single apportionment that the last row shows signed as
        // -520.30.
        assertEquals("520.30", screen.tvLnout.getText().toString());
        View last = list.getChildAt(2);
        assertEquals("维修分摊", text(last, R.id.item_wxzj_detail_mingxi_detail_view));
        assertEquals("-520.30", text(last, R.id.item_wxzj_detail_mingxi_money_view));
        assertEquals("2024-03-10", text(last, R.id.item_wxzj_detail_mingxi_time_view));
        last.performClick();
        Intent next = nextStarted(1000);
        assertEquals(WxzjDetailMingXiActivity.class.getName(), next.getComponent().getClassName());
        // The last row opens transaction JY0003, the same record w3 opens directly.
        assertEquals("JY0003", next.getStringExtra("transactionEcode"));
    }

    @Test
    public void w3TransactionDetailShowsTheRecord() {
        loginAs(OWNER);
        // Opened directly with the transaction code and type 0, so this test does not depend on w2
        // having run.
        WxzjDetailMingXiActivity screen = open(new Intent(app, WxzjDetailMingXiActivity.class)
                .putExtra("transactionEcode", "JY0003").putExtra("type", 0));
        // The category text serves as the sign that loading has finished, and the other fields are
        // read only after it appears.
        assertTrue(waitFor(() -> "维修支出".equals(screen.tvLeiBie.getText().toString()), 3000));
        assertEquals("520.30", screen.tvChengShi.getText().toString());
        assertEquals("维修分摊", screen.tvLeiXing.getText().toString());
        assertEquals("1幢电梯钢丝绳更换", screen.tvDbh.getText().toString());
        assertEquals("PJ0003", screen.tvRemark.getText().toString());
    }
}
