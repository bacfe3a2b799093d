/*
 * Binds each EmpjProjectInfoApp to an item_main_house row showing its name, a 1-based row number,
 * its address and its picture, then gives seven views their own click listener. Each listener
 * keeps this adapter, for its context, and the project. The szqk, SheBei facility, wuye, yezhu
 * union and policy listeners open activities keyed by the project's eCode.
 */
package app.house.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.EmpjProjectInfoApp;

import java.util.List;

public class ProjectInfoAdapter extends BaseRecyclerAdapter {
    public ProjectInfoAdapter(Context context, List<EmpjProjectInfoApp> resData) {
        super(context, resData, R.layout.item_main_house);
    }

    @Override
    public void convert(RecyclerViewHolder holder, Object s, int position) {
        EmpjProjectInfoApp project = (EmpjProjectInfoApp) s;
        holder.setText2(R.id.item_main_house_scene, project.getTheName());
        // The number is the adapter position plus one, so the first row shows "1"; it follows list
        // order and no field of the project.
        holder.setText2(R.id.item_main_house_num, (position + 1) + "");
        holder.setText2(R.id.item_main_house_address, project.getAddress());
        holder.setImage(R.id.item_main_house_img, project.getPictureUrl(), 0, true, R.mipmap.def_black);
        ImageView img = holder.getView(R.id.item_main_house_img);
        // Listeners are rebuilt on every bind because row views are recycled; a listener from an
        // earlier bind would still point at the row's previous project.
        img.setOnClickListener(new ProjectPictureClickListener(this, project));
        TextView info = holder.getView(R.id.item_main_house_xiangmu_info);
        info.setOnClickListener(new ProjectDetailClickListener(this, project));
        TextView szqk = holder.getView(R.id.item_main_house_szqk);
        szqk.setOnClickListener(new SzqkClickListener(this, project));
        View sbss = holder.getView(R.id.item_main_house_sbss);
        sbss.setOnClickListener(new SheBeiSheShiClickListener(this, project));
        View wy = holder.getView(R.id.item_main_house_wuye);
        wy.setOnClickListener(new WuyeClickListener(this, project));
        View yezhutuan = holder.getView(R.id.item_main_house_yezhu_tuan);
        yezhutuan.setOnClickListener(new YezhuUnionClickListener(this, project));
        View house_policy = holder.getView(R.id.item_main_house_policy);
        house_policy.setOnClickListener(new PolicyListClickListener(this, project));
    }
}
