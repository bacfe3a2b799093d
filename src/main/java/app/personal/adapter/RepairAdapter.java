/*
 * Binds Repair records into numbered rows with order code, description, date and a status label
 * whose background depends on the business state. Each row's detail link opens the repair detail
 * screen through RepairDetailClick.
 */
package app.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;

import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.model.Repair;

import java.util.List;

public class RepairAdapter extends BaseRecyclerAdapter {

    public RepairAdapter(Context context, List<Repair> dataList) {
        super(context, dataList, R.layout.item_person_repair);
    }

    @Override
    public void convert(RecyclerViewHolder holder, Object data, int position) {
        Repair repair = (Repair) data;
        holder.setText(R.id.tv_repair_order, repair.geteCode());
        holder.setText(R.id.tv_remark, repair.getReportRepairIllustrate());
        holder.setText(R.id.tv_create_date, "报修日期：" + repair.getReportRepairTime());
        // Numbering starts at 1. position + 1 is worked out before the string is joined, so
        // position 2 shows "3".
        holder.setText(R.id.tv_number, position + 1 + "");
        View txt_see_detail = holder.getView(R.id.txt_see_detail);
        TextView tv_status_info = holder.getView(R.id.tv_status_info);
        // The state is compared as a string and must equal "1", "2" or "3" exactly to get a
        // coloured label.
        String state = repair.getBusiState();
        // A state other than "1", "2" or "3", including null, sets no background. The view's
        // background is cleared so it shows none.
        if ("1".equals(state)) {
            tv_status_info.setBackgroundResource(R.drawable.yellow_state_label);
        } else if ("2".equals(state)) {
            tv_status_info.setBackgroundResource(R.drawable.green_state_label);
        } else if ("3".equals(state)) {
            tv_status_info.setBackgroundResource(R.drawable.orange_state_label);
        } else {
            tv_status_info.setBackgroundResource(0);
        }
        // A new listener that keeps this row's record is attached on each bind and replaces the
        // earlier record's listener on recycled views.
        txt_see_detail.setOnClickListener(new RepairDetailClick(this, repair));
    }
}
