/*
 * Binds each SheBei to an item_main_shebei row with its equipment name and address, and attaches
 * four click listeners: detail, repair creation, repair notes and the ZanWeiKaiFang screen. It
 * also carries extraCode and extraName, which PersonRepairClickListener reads from the adapter at
 * click time.
 */
package app.house.adapter;

import android.content.Context;
import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.SheBei;

import java.util.List;

public class SheBeiAdapter extends BaseRecyclerAdapter {
    /**
     * These fields are public and non-final, so they can change after construction; a click uses
     * whatever values they hold at that moment.
     */
    public String extraCode, extraName;

    public SheBeiAdapter(Context context, List<SheBei> resData, String extraCode, String extraName) {
        super(context, resData, R.layout.item_main_shebei);
        this.extraCode = extraCode;
        this.extraName = extraName;
    }


    @Override
    public void convert(RecyclerViewHolder holder, Object s, int position) {
        SheBei device = (SheBei) s;
        holder.setText2(R.id.shebei_name, device.getEquipmentName());
        holder.setText2(R.id.shebei_addr, device.getAddress());

        View detail = holder.getView(R.id.shebei_xq);
        View repair = holder.getView(R.id.shebei_zbfx);
        View repariNote = holder.getView(R.id.shebei_wxjl);
        View zanwei = holder.getView(R.id.shebei_zwkf);

        detail.setOnClickListener(new SheBeiDetailClickListener(this, device));
        repair.setOnClickListener(new PersonRepairClickListener(this, device));
        repariNote.setOnClickListener(new RepairNoteClickListener(this,device));
        // This listener gets no device, so the zwkf view in every row opens the same screen.
        zanwei.setOnClickListener(new ZanWeiKaiFangClickListener(this));

    }
}
