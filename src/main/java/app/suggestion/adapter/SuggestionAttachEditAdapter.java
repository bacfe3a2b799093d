/*
 * Shows the attachments being edited in a recycler list, followed by one extra trailing cell that
 * acts as the add-picture button. getItemCount reports one more than the data size, and convert
 * uses that last position to draw the add icon and hide the remove control. Every other cell
 * decodes its Base64 string to a bitmap and shows the remove control.
 */
package app.suggestion.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;
import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.suggestion.body.SuggestSaveAttachRequestBody;

import java.util.List;

public class SuggestionAttachEditAdapter extends BaseRecyclerAdapter {
	public SuggestionAttachEditAdapter(Context context,
									   List<SuggestSaveAttachRequestBody.Attachement> list) {
		super(context, list, R.layout.item_suggestion_attach_edit);
	}

	/**
	 * Because of the extra trailing cell, an empty attachment list still shows one cell, the add
	 * button.
	 */
	@Override
	public int getItemCount() {
		/*
		 	这里将 data 的大小 +1 (末尾添加图片的按钮那个)
		 */
		return super.getItemCount() + 1;
	}

	@Override
	public void convert(RecyclerViewHolder holder, Object o, int position) {
		SuggestSaveAttachRequestBody.Attachement attach = (SuggestSaveAttachRequestBody.Attachement) o;
		// 添加点击事件
		holder.addOnClickListener(R.id.adapter_suggestion_image_pic);
		// Both the picture and the remove icon get click listeners in every cell, including the
		// add cell. The click handler has to use the position to tell an add tap from a picture
		// tap.
		holder.addOnClickListener(R.id.adapter_suggestion_image_remove);
		// 获取一些 view
		ImageView pic = holder.getView(R.id.adapter_suggestion_image_pic);
		// 最后一项为添加按钮，不显示删除按钮
		if (position == getItemCount() - 1) {
			// With 3 attachments getItemCount is 4, so position 3 is the add button. Its icon is
			// centred without stretching, and the remove control is hidden.
			pic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			pic.setImageResource(R.mipmap.attach_add);
			holder.setVisibility(R.id.adapter_suggestion_image_remove, View.GONE);

		} else {
			pic.setScaleType(ImageView.ScaleType.FIT_XY);
			// Real attachments carry their image as a Base64 string in the request body, decoded
			// to a bitmap here. FIT_XY stretches it to fill the cell, and the remove control is
			// made visible again in case this row was recycled from the add cell.
			pic.setImageBitmap(AppUtils.base64ToBitmap(attach.getFileStr()));
			holder.setVisibility(R.id.adapter_suggestion_image_remove, View.VISIBLE);
		}
	}
}
