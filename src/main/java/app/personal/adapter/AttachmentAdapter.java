/*
 * Binds image tiles in two modes. Mode 0 shows uploaded images by adding each item to a download
 * URL prefix. Any other mode shows images with a delete badge, plus an add tile for the "btn"
 * entry. Each bind attaches listener objects that keep this adapter and read its listener and
 * callback fields only when tapped, so those fields can be set before or after binding.
 */
package app.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;
import app.network.config.ApiEnvironment;
import app.ui.dialog.ImagePagerDialog;
import app.util.DensityUtils;
import app.util.AppUtils;
import app.util.StringUtils;

import com.valtatra.wz.R;

import java.util.List;

public class AttachmentAdapter extends BaseRecyclerAdapter {

    public ImagePagerDialog listener;
    public AttachmentCallback callback;
    /**
     * In mode 0 each item is added after this prefix, so items there are query-parameter values,
     * not full URLs.
     */
    public String baseUrl =
            ApiEnvironment.PRODUCT.getApiBaseUrl() + "/EstateManagement/version/1/SmAttachments?alfrescoFileUuid=";
    public int mode; // 0:查看已上传的图片 其他:可添加、删除图片

    public AttachmentAdapter(Context context, List dataList, int mode) {
        super(context, dataList, R.layout.item_select_image_small);
        this.mode = mode;
    }

    @Override
    public void convert(RecyclerViewHolder holder, Object data, int position) {
        String item = (String) data;
        ImageView image = holder.getView(R.id.iv_image);
        final ImageView delete = holder.getView(R.id.iv_delete);
        View itemView = holder.getView(R.id.fl_content);
        View addView = holder.getView(R.id.ll_add);
        if (mode == 0) {
            addView.setVisibility(View.GONE);
            itemView.setVisibility(View.VISIBLE);
            delete.setVisibility(View.GONE);
            AppUtils.loadImage(context, StringUtils.concat(new StringBuilder(), baseUrl, item), image, DensityUtils.dp2px(6), R.drawable.default_head_image);
        } else {
            // The placeholder string "btn" marks the add tile and must match exactly.
            if ("btn".equals(item)) {
                itemView.setVisibility(View.GONE);
                addView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                delete.setVisibility(View.VISIBLE);
                addView.setVisibility(View.GONE);
                // Here the item goes to the loader as it is, without the base prefix.
                AppUtils.loadImage(context, item, image, DensityUtils.dp2px(6), R.drawable.default_head_image);
            }
        }


        // Listeners are set on all three views in every mode. Views set to GONE get no taps, so in
        // mode 0 only the image click can fire. The position saved is the one at bind time.
        image.setOnClickListener(new ItemClickListener(this, position));
        addView.setOnClickListener(new AddClickListener(this));
        delete.setOnClickListener(new DeleteClickListener(this, position));
    }

    /**
     * A null argument is ignored, so this method cannot clear a dialog once it is set.
     */
    public void setItemClickListener(ImagePagerDialog imagePagerDialog) {
        if (imagePagerDialog != null) {
            this.listener = imagePagerDialog;
        }
    }

    public void setCallback(AttachmentCallback callback) {
        this.callback = callback;
    }

    public static interface AttachmentCallback {
        void onAddClicked();

        void onDeleteClicked(int position);
    }
}
