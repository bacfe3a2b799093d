/*
 * Shows each RelationCaiLiao as an item_app_relation_file row, with its file type in the name view
 * and its file eCode in the code view; rows get no click handling.
 */
package app.house.adapter;

import android.content.Context;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.RelationCaiLiao;

import java.util.List;

public class RelationCaiLiaoAdapter extends BaseRecyclerAdapter {
    public RelationCaiLiaoAdapter(Context context, List<RelationCaiLiao> resData) {
        super(context, resData, R.layout.item_app_relation_file);
    }

    @Override
    public void convert(RecyclerViewHolder holder, Object s, int position) {
        // The cast fails if the list holds any other item type.
        RelationCaiLiao cailiao = (RelationCaiLiao) s;
        holder.setText2(R.id.app_item_relation_name, cailiao.getFileType());
        holder.setText2(R.id.app_item_relation_code, cailiao.getFileEcode());
    }
}
