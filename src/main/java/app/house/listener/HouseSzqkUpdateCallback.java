/*
 * Deferred task that applies a HouseSzqkData result to the screen, reaching it through the owning
 * request callback's activity. It fills the list adapter first, then either writes four summary
 * fields or shows the server's info message.
 */
package app.house.listener;

import com.valtatra.wz.business.house.model.result.HouseSzqkData;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import app.util.AppUtils;

/**
 * 房屋收支情况 - 更新界面
 */
public class HouseSzqkUpdateCallback implements BaseTitleActivity.DelayedTask {

    public final HouseSzqkRequestCallback owner;
    public final HouseSzqkData data;

    public HouseSzqkUpdateCallback(HouseSzqkRequestCallback owner, HouseSzqkData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        // A null result leaves the screen untouched.
        if (data == null) {
            return;
        }
        // The adapter is filled before the isOk check, so the list is replaced even when the
        // response reports failure.
        owner.activity.adapter.setItems(data.getProjectbudgetDetailList());

        if (data.isOk()) {
            owner.activity.incomeText.setText(data.getProjectbudgetDetail().getProjectName());
            owner.activity.expenseText.setText(data.getProjectbudgetDetail().getAddress());
            // Only the two yearly amounts go through AppUtils.formatAmount; the project name and
            // address are set as plain text.
            owner.activity.balanceText.setText(AppUtils.formatAmount(data.getProjectbudgetDetail().getYearInAmount()));
            owner.activity.summaryText.setText(AppUtils.formatAmount(data.getProjectbudgetDetail().getYearOutAmount()));
        } else {
            AppUtils.showMessage(data.getInfo(), null);
        }
    }
}
