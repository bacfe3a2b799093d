/*
 * List-item click handler that opens the transaction detail screen for the record at the clicked
 * position, passing its transaction code and the constant 1.
 */
package app.house.listener;

import android.view.View;

import app.view.callback.ItemClickListener;

import com.valtatra.wz.business.house.activity.HouseSzqkActivity;
import com.valtatra.wz.business.wxzj.activity.WxzjDetailMingXiActivity;
import com.valtatra.wz.business.wxzj.model.TransactionDetail;

public class TransactionItemClickListener implements ItemClickListener {
    public final HouseSzqkActivity activity;

    public TransactionItemClickListener(HouseSzqkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position must index the activity adapter's current items.
        TransactionDetail bean = (TransactionDetail) activity.adapter.getItem(position);
        WxzjDetailMingXiActivity.start(activity, bean.getTransactionEcode(), 1);
    }
}
