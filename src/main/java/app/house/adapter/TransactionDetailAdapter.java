/*
 * Shows TransactionDetail records in item_fragment_wode_wxzj rows: the transaction date split into
 * month-day and year, the business type, the bill number and a signed, formatted amount.
 */
package app.house.adapter;

import android.content.Context;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;

import com.valtatra.wz.R;
import com.valtatra.wz.business.wxzj.model.TransactionDetail;

import app.util.AppUtils;

import java.util.List;

public class TransactionDetailAdapter extends BaseRecyclerAdapter {
    public TransactionDetailAdapter(Context context, List<TransactionDetail> resData) {
        super(context, resData, R.layout.item_fragment_wode_wxzj);
    }

    @Override
    public void convert(RecyclerViewHolder holder, Object s, int position) {
        TransactionDetail historyOWe = (TransactionDetail) s;
        // The date string must match "yyyy/MM/dd HH:mm:ss"; the two calls cut it to "MM-dd" and
        // "yyyy" for separate views.
        holder.setText2(R.id.item_wxzj_month, AppUtils.formatDate(historyOWe.getTransactionDate(), "yyyy/MM/dd HH:mm:ss", "MM-dd"));
        holder.setText2(R.id.item_wxzj_year, AppUtils.formatDate(historyOWe.getTransactionDate(), "yyyy/MM/dd HH:mm:ss", "yyyy"));
        holder.setText2(R.id.item_wxzj_house_Info, historyOWe.getBusinessType());
        holder.setText2(R.id.item_wxzj_balance, historyOWe.getBillNo());
        // budget type "1" is income, anything else an expense
        String amount = "1".equals(historyOWe.getBudgetType()) ? ("+" + AppUtils.formatAmount((Object) historyOWe.getTransactionAmount())) : ("-" + AppUtils.formatAmount((Object) historyOWe.getTransactionAmount()));
        // A null budget type falls to the minus branch because "1".equals(null) is false. For
        // example, budget type "2" yields "-" followed by the formatted amount.
        holder.setText2(R.id.item_wxzj_money, amount);

    }
}
