/*
 * Fills each transaction row with a date, a year, the business type, the bill number and a signed
 * amount. It also hides the divider under the final row.
 */
package app.drarator.account;

import android.content.Context;
import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;
import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.wxzj.model.TransactionDetail;

import java.util.List;

public class TransactionAdapter extends BaseRecyclerAdapter {

    public TransactionAdapter(Context mContext, List<TransactionDetail> mList) {
        super(mContext, mList,R.layout.wxzj_item_detail_mingxi_list);
    }

    @Override
    public void convert(RecyclerViewHolder holder, Object item, int position) {
        TransactionDetail detailItem = (TransactionDetail) item;

        // The raw date must match the "yyyy/MM/dd HH:mm:ss" pattern. It is reformatted to
        // "yyyy-MM-dd" here and to just "yyyy" two lines below.
        String transactionDate=AppUtils.formatDate(detailItem.getTransactionDate(),"yyyy/MM/dd HH:mm:ss","yyyy-MM-dd");
        holder.setText2(R.id.item_wxzj_detail_mingxi_time_view, transactionDate);
        String year = AppUtils.formatDate(detailItem.getTransactionDate(),"yyyy/MM/dd HH:mm:ss","yyyy");
        holder.setText2(R.id.item_wxzj_detail_mingxi_month_view, year);
        holder.setText2(R.id.item_wxzj_detail_mingxi_detail_view, detailItem.getBusinessType());
        holder.setText2(R.id.item_wxzj_detail_mingxi_billNO_view, detailItem.getBillNo());
        // A budget type of exactly "1" gives a "+" prefix. Any other value, including null, gives
        // "-", so an amount of 100 shows as "+" or "-" followed by its formatted value.
        String transactionAmount="1".equals(detailItem.getBudgetType())?"+": "-";
        String AmountView = transactionAmount+AppUtils.formatAmount(detailItem.getTransactionAmount());
        holder.setText2(R.id.item_wxzj_detail_mingxi_money_view, AmountView);

        // hide the divider below the last item
        View view = holder.getView(R.id.view);
        // Only the row whose holder position equals item count minus one hides the divider. Every
        // other row sets it back to VISIBLE, because a recycled holder may still carry GONE from
        // an earlier last row.
        int i = getItemCount();
        int position1 = holder.getPosition();
        if (position1 == i -1){
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
