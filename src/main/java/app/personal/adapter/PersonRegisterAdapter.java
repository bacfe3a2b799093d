/*
 * Binds person register entries into a list. Each row shows domicile, name, ID type and number,
 * phone and a status icon, with a checkbox when selection is on. The selection mode is fixed at 1,
 * and every item reports as not enabled. The inherited selected collection sets the checkbox
 * image. selectedBeans collects each bean that is bound while selection is on.
 */
package app.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.SelectableListAdapter;
import app.adapter.holder.AdapterViewHolder;
import app.adapter.selection.Selectable;

import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.model.result.PersonZkAndFaimalyData;

import java.util.ArrayList;
import java.util.List;

public class PersonRegisterAdapter extends SelectableListAdapter implements Selectable {
    /**
     * This list is filled in convert, not by taps. It gathers each bean bound while selectable, at
     * most once by equals, and nothing in this class removes entries.
     */
    public List<PersonZkAndFaimalyData.SmPersonRegisterListBean> selectedBeans = new ArrayList<PersonZkAndFaimalyData.SmPersonRegisterListBean>();

    public PersonRegisterAdapter(Context context, List<PersonZkAndFaimalyData.SmPersonRegisterListBean> dataList, boolean selectable) {
        super(context, dataList, R.layout.item_person_register, selectable);
    }

    @Override
    public void convert(AdapterViewHolder holder, Object data, int position) {
        PersonZkAndFaimalyData.SmPersonRegisterListBean bean = (PersonZkAndFaimalyData.SmPersonRegisterListBean) data;
        holder.setText(R.id.tv_person_number, bean.getDomicileLocation());
        holder.setText(R.id.tv_person_name, bean.getName());
        holder.setText(R.id.txt_name, bean.getIdCardType());
        holder.setText(R.id.txt_tel, bean.getContactPhone());
        holder.setText(R.id.txt_card, bean.getIdCardNumber());
        holder.setText(R.id.txt_tel_name, "证件类型");
        holder.setText(R.id.txt_person_number, "户籍所在地:");
        holder.setText(R.id.txt_phone, "联系电话:");
        holder.setText(R.id.txt_card_type, "证件号码");
        TextView txt_phone = holder.getView(R.id.txt_phone);
        ImageView iv_identification_status = holder.getView(R.id.iv_identification_status);
        TextView tv_tel_name = holder.getView(R.id.txt_tel);
        // Only state "1" shows the pass icon. Any other value, null included, shows the orange
        // shape.
        if ("1".equals(bean.getState())) {
            iv_identification_status.setImageResource(R.drawable.person_renter_pass);
        } else {
            iv_identification_status.setImageResource(R.drawable.corners_orange_shape);
        }
        // An empty or null phone hides both the phone label view and the number view. Any other
        // value shows them again, which matters when a recycled row held a hidden phone.
        if ("".equals(bean.getContactPhone()) || bean.getContactPhone() == null) {
            txt_phone.setVisibility(View.GONE);
            tv_tel_name.setVisibility(View.GONE);
        } else {
            txt_phone.setVisibility(View.VISIBLE);
            tv_tel_name.setVisibility(View.VISIBLE);
        }

        if (selectable) {
            // contains uses the bean's equals, so equal beans are stored once.
            if (!selectedBeans.contains(bean)) selectedBeans.add(bean);
            holder.setVisibility(R.id.cb_select, View.VISIBLE);
            // Both branches set the checkbox image, so a recycled row shows the right state for
            // its current bean.
            if (selected.contains(bean)) {
                holder.setImageResource(R.id.cb_select, R.drawable.checkbox_selected);
            } else {
                holder.setImageResource(R.id.cb_select, R.drawable.checkbox_normal);
            }
        } else {
            holder.setVisibility(R.id.cb_select, View.GONE);
        }
    }

    @Override
    public int getSelectionMode() {
        return 1;
    }

    @Override
    public boolean isItemEnabled(int position) {
        // Returns false for every position, whatever the selection state.
        return false;
    }
}
