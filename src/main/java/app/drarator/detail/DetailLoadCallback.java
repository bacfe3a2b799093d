/*
 * Fills the account detail screen once the activity runs this delayed task. It sets the
 * transaction list, and for a successful result it also sets the balance and the yearly in and out
 * amounts.
 */
package app.drarator.detail;

import app.util.AppUtils;

import com.valtatra.wz.business.wxzj.model.result.WxzjDetailData;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

/**
 * 加载回调
 * */
public class DetailLoadCallback implements BaseTitleActivity.DelayedTask {

    public final DetailDataCallback owner;
    public final WxzjDetailData data;

    public DetailLoadCallback(DetailDataCallback owner, WxzjDetailData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        // A null result does nothing, so the screen keeps its earlier contents.
        if (data == null) {
            return;
        }
        // The list is replaced before isOk is checked, so it updates even when the result then
        // only shows an error message.
        owner.activity.detailAdapter.setItems(data.getTransactionDetailList());
        if (data.isOk()) {
            // Each of the three amounts comes from the same account info object and goes through
            // formatAmount.
            owner.activity.tvBalance.setText(AppUtils.formatAmount(data.getAccHouseAccountInfo().getAccountBalance()));
            owner.activity.tvLnject.setText(AppUtils.formatAmount(data.getAccHouseAccountInfo().getYearInAmount()));
            owner.activity.tvLnout.setText(AppUtils.formatAmount(data.getAccHouseAccountInfo().getYearOutAmount()));
        } else {
            AppUtils.showMessage(data.getInfo(), null);
        }
    }

}
