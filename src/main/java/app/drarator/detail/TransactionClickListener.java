/*
 * Opens the transaction detail screen for a tapped row, passing that transaction's code and 0.
 * Rows whose business type is "结转余额" are skipped.
 */
package app.drarator.detail;

import android.text.TextUtils;
import android.view.View;

import app.view.callback.ItemClickListener;

import com.valtatra.wz.business.wxzj.activity.WxzjDetailActivity;
import com.valtatra.wz.business.wxzj.activity.WxzjDetailMingXiActivity;
import com.valtatra.wz.business.wxzj.model.TransactionDetail;

/**
 * 交易点击监听
 * */
public class TransactionClickListener implements ItemClickListener {

    public final WxzjDetailActivity activity;

    public TransactionClickListener(WxzjDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row is read from the activity's adapter by position, so position must lie inside its
        // current items.
        String businessType = ((TransactionDetail) activity.detailAdapter.getItem(position)).getBusinessType();
        // TextUtils.equals treats a null type as unequal, so such rows still open the detail
        // screen.
        if (!TextUtils.equals(businessType, "结转余额")) {
            WxzjDetailMingXiActivity.start(activity, ((TransactionDetail) activity.detailAdapter.getItem(position)).getTransactionEcode(), 0);
        }
    }
}
