/*
 * Lists RepairModel records in item_repair_wxzj rows, splitting the repair date into a month-day
 * part and a year part and showing the repair content beside them.
 */
package app.house.adapter;

import android.content.Context;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.RepairModel;

import app.util.AppUtils;

import java.util.List;

public class RepairAdapter extends BaseRecyclerAdapter {
    public RepairAdapter(Context context, List<RepairModel> resData) {
        super(context, resData, R.layout.item_repair_wxzj);
    }

    @Override
    public void convert(RecyclerViewHolder holder, Object s, int position) {
        RepairModel historyOWe = (RepairModel) s;
        // Both calls parse the same string with the pattern "yyyy/MM/dd HH:mm:ss", so the repair
        // date must arrive in that form; this call keeps "MM-dd" and the next keeps "yyyy".
        holder.setText2(R.id.item_wxzj_month, AppUtils.formatDate(historyOWe.getRepairDate(), "yyyy/MM/dd HH:mm:ss", "MM-dd"));
        holder.setText2(R.id.item_wxzj_year, AppUtils.formatDate(historyOWe.getRepairDate(), "yyyy/MM/dd HH:mm:ss", "yyyy"));
        holder.setText2(R.id.item_wxzj_balance, historyOWe.getRepairContent());
    }
}
