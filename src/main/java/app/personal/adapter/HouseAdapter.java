/*
 * Binds FeiYeZhu records to cards that show name, address, date, a relation label and a status
 * badge. The label and badge are chosen by comparing field strings. Each card's revoke text gets a
 * HouseRevokeClick that keeps the record.
 */
package app.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;

import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.model.FeiYeZhu;

import java.util.List;

public class HouseAdapter extends BaseRecyclerAdapter {

    public HouseAdapter(Context context, List<FeiYeZhu> dataList) {
        super(context, dataList, R.layout.item_person_current_house_info);
    }

    @Override
    public void convert(RecyclerViewHolder holder, Object data, int position) {
        FeiYeZhu feiYeZhu = (FeiYeZhu) data;
        holder.setText(R.id.tv_loser_name, feiYeZhu.getTHENAME());
        holder.setText(R.id.tv_house_info, feiYeZhu.getADDRESS());
        holder.setText(R.id.tv_rought_time, feiYeZhu.getADATE());
        TextView tv_identity = holder.getView(R.id.tv_identity);
        // Only an ATTESTATIONTYPE of exactly "1" gives the blue 租客 label. Any other value, null
        // included, gives the red 家庭成员 label.
        if ("1".equals(feiYeZhu.getATTESTATIONTYPE())) {
            tv_identity.setText("租客");
            tv_identity.setBackgroundResource(R.drawable.label_blue_back_radius);
        } else {
            tv_identity.setText("家庭成员");
            tv_identity.setBackgroundResource(R.drawable.label_red_back_radius);
        }

        TextView tv_house_state = holder.getView(R.id.tv_house_state);
        ImageView iv_house_state = holder.getView(R.id.iv_house_state);
        TextView tv_confirm = holder.getView(R.id.tv_confirm);

        // Each branch sets all three views, so a recycled card never keeps the styling of the card
        // it showed before. Only "已认证" gets blue text. "待确认" and every other value, null included,
        // share the grey text and icon and differ only in background.
        if ("已认证".equals(feiYeZhu.getHOUSESTATE())) {
            tv_house_state.setBackgroundResource(R.drawable.bg_blue_label);
            iv_house_state.setImageResource(R.drawable.recognized_small_icon);
            tv_confirm.setTextColor(Color.parseColor("#00A0E9"));
        } else if ("待确认".equals(feiYeZhu.getHOUSESTATE())) {
            tv_house_state.setBackgroundResource(R.drawable.corners_orange_shape);
            iv_house_state.setImageResource(R.drawable.recognizing_small_icon);
            tv_confirm.setTextColor(Color.parseColor("#B2B2B2"));
        } else {
            tv_house_state.setBackgroundResource(R.drawable.person_renter_notpass);
            iv_house_state.setImageResource(R.drawable.recognizing_small_icon);
            tv_confirm.setTextColor(Color.parseColor("#B2B2B2"));
        }

        // A new listener is attached on each bind and replaces the one from the record this holder
        // showed before. It acts only for records that are 已认证.
        holder.getView(R.id.txt_revoke).setOnClickListener(new HouseRevokeClick(this, feiYeZhu));
    }
}
