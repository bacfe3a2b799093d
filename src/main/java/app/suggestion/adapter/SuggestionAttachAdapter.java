/*
 * Binds each suggestion attachment in a recycler list to an image view. The image is loaded from
 * the attachment's file URL, and a placeholder resource is passed along with the request.
 */
package app.suggestion.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;
import app.network.config.FileUrlType;
import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.suggestion.model.SuggestionAttach;

import java.util.List;

public class SuggestionAttachAdapter extends BaseRecyclerAdapter {
	public SuggestionAttachAdapter(Context context,
								   List<SuggestionAttach> list) {
		super(context, list, R.layout.item_suggestion_attach);
	}

	@Override
	public void convert(RecyclerViewHolder holder, Object o, int position) {
		SuggestionAttach attach = (SuggestionAttach) o;
		// The full address is the ATTACHMENT base URL followed directly by the item's file URL. It
		// is plain string concatenation with no separator added, and SuggestionDetailPhotoListener
		// builds the same address for the full-size pager.
		String url = FileUrlType.ATTACHMENT.getUrl() + attach.getFileUrl();

		ImageView imageView = holder.getView(R.id.adapter_suggestion_image_pic);
		AppUtils.loadImage(
				holder.itemView.getContext(),
				url,
				imageView,
				R.mipmap.attachment_placeholder
		);
	}
}
