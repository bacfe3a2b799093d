/*
 * Binds ZuKeOrChengYuan records into numbered rows with name, lessor, date and a status icon. The
 * mode given at construction decides whether the lessor line is shown.
 */
package app.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;
import app.util.StringUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.model.ZuKeOrChengYuan;

import java.util.List;

public class LeaseAdapter extends BaseRecyclerAdapter {
    public int mode;

    public LeaseAdapter(Context context, List dataList, int mode) {
        super(context, dataList, R.layout.item_person_rental);
        this.mode = mode;
    }

    @Override
    public void convert(RecyclerViewHolder holder, Object data, int position) {
        ZuKeOrChengYuan bean = (ZuKeOrChengYuan) data;
        holder.setText(R.id.tv_renter_name, StringUtils.newBuilder("认证人姓名：").append(bean.getAttestationName()).toString());
        holder.setText(R.id.tv_lessor, "出租方：" + bean.getLeaseName());
        holder.setText(R.id.tv_renter_time, "认证时间：" + bean.getAttestationDate());
        holder.setText(R.id.tv_render_phone, bean.getPosition());
        // Rows are numbered from 1. position + 1 is worked out before the string is joined, so
        // position 4 shows "5", not "41".
        holder.setText(R.id.tv_count, position + 1 + "");
        TextView tv = holder.getView(R.id.tv_lessor);
        // Only mode 1 shows the lessor line. Other modes use INVISIBLE, which keeps its space in
        // the layout.
        if (mode == 1) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.INVISIBLE);
        }
        ImageView iv = holder.getView(R.id.img_lessor_status);
        // States 0, 1 and 2 each set an icon. Any other state sets none, so a recycled row keeps
        // the icon of its earlier record.
        if (bean.getAttestationState() == 0) {
            iv.setImageResource(R.drawable.person_renter_unsubmitted);
        } else if (bean.getAttestationState() == 1) {
            iv.setImageResource(R.drawable.person_renter_pass);
        } else if (bean.getAttestationState() == 2) {
            iv.setImageResource(R.drawable.person_renter_notpass);
        }
    }
}
