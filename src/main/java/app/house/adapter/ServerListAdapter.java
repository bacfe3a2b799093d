/*
 * Binds service-staff entries into item_server_list rows. Each row shows name, position and phone,
 * plus a head image loaded from the attachment base URL followed by the entry's file name, with a
 * default head resource as fallback.
 */
package app.house.adapter;

import android.content.Context;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;
import app.network.config.FileUrlType;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.result.WuyeServerListModel;

import java.util.List;

public class ServerListAdapter extends BaseRecyclerAdapter {
    public ServerListAdapter(Context context, List<WuyeServerListModel.Server> datas) {
        super(context, datas, R.layout.item_server_list);
    }

    @Override
    public void convert(RecyclerViewHolder holder, Object bean, int position) {
        WuyeServerListModel.Server server = (WuyeServerListModel.Server) bean;
        holder.setText2(R.id.wuye_sever_name_text, server.getTheName());
        holder.setText2(R.id.wuye_sever_id_text, server.getPositionName());
        holder.setText2(R.id.tel, server.getPhone());
        holder.setImage(R.id.wuye_msg_image, FileUrlType.ATTACHMENT.getUrl() + server.getFileName(), 0, true, R.mipmap.server_head_default);
        // Registers the call icon through the holder's click mechanism instead of attaching a
        // handler here.
        holder.addOnClickListener(R.id.iv_call_service);
    }
}
