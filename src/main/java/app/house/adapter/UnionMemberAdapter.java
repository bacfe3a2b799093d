/*
 * Binds owners' association members into item_union_member rows. Each row shows name, title,
 * appointment date, phone, head photo, a party-membership badge and a status label. Every field is
 * set on every bind except the status label, which changes only for the two known values.
 */
package app.house.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;
import app.network.config.FileUrlType;

import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.result.YezhuUnionMembersListModel;

import java.util.List;

public class UnionMemberAdapter extends BaseRecyclerAdapter {
    public UnionMemberAdapter(Context context, List<YezhuUnionMembersListModel.UnionMember> datas) {
        super(context, datas, R.layout.item_union_member);
    }

    @Override
    public void convert(RecyclerViewHolder holder, Object bean, int position) {
        YezhuUnionMembersListModel.UnionMember emmpHomeownersApp = (YezhuUnionMembersListModel.UnionMember) bean;
        holder.setText2(R.id.wuye_sever_name_text, emmpHomeownersApp.getName());
        holder.setText2(R.id.wuye_sever_id_text, "职务：" + emmpHomeownersApp.getHoaTitle());
        holder.setText2(R.id.wuye_sever_date_text, "任职日期：" + AppUtils.formatDate(emmpHomeownersApp.getAppointmentDate(), "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"));
        holder.setText2(R.id.tel, emmpHomeownersApp.getPhone());
        ImageView wuyeSeverNameText = holder.getView(R.id.wuye_msg_image);
        // With a null or empty photo value the image view is cleared.
        if (!(emmpHomeownersApp.getHeadPhoto() == null || "".equals(emmpHomeownersApp.getHeadPhoto()))) {
            emmpHomeownersApp.getHeadPhoto();
            // A value containing "http" is used as it is; any other value is prefixed with the
            // attachment base URL. The two paths pass different default-head resources.
            if (emmpHomeownersApp.getHeadPhoto().contains("http")) {
                holder.setImage(R.id.wuye_msg_image, emmpHomeownersApp.getHeadPhoto(), 0, true, R.mipmap.member_head_default);
            } else {
                holder.setImage(R.id.wuye_msg_image, FileUrlType.ATTACHMENT.getUrl() + emmpHomeownersApp.getHeadPhoto(), 0, true, R.mipmap.member_head_default2);
            }
        } else {
            wuyeSeverNameText.setImageDrawable(null);
        }
        TextView wuyeTypeTxt = holder.getView(R.id.wuye_type_txt);
        TextView wuyeSeverIdText = holder.getView(R.id.wuyeSeverIdText);
        ImageView wuyeDangYuan = holder.getView(R.id.wuyeDangYuan);
        // The badge shows only when the status equals the exact text 中国共产党. Null or any other
        // value hides it.
        if (emmpHomeownersApp.getPoliticalStatus() == null || !"中国共产党".equals(emmpHomeownersApp.getPoliticalStatus())) {
            wuyeDangYuan.setVisibility(View.GONE);
        } else {
            wuyeDangYuan.setVisibility(View.VISIBLE);
        }
        // Only "0" and "1" change the label, to resigned or active text with a matching
        // background. Null or any other value leaves the text and background as the reused view
        // last had them.
        if (emmpHomeownersApp.getIsEnable() != null) {
            if ("0".equals(emmpHomeownersApp.getIsEnable())) {
                wuyeTypeTxt.setText("辞职");
                wuyeTypeTxt.setBackgroundResource(R.mipmap.member_resigned_bg);
            }
            if ("1".equals(emmpHomeownersApp.getIsEnable())) {
                wuyeTypeTxt.setText("在任");
                wuyeTypeTxt.setBackgroundResource(R.mipmap.member_active_bg);
            }
        }
    }
}
