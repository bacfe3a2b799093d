/*
 * Opens an image pager over the detail activity's attachments when one is tapped. The dialog is
 * built on the first tap and kept in the activity's attachCallback field, then shown at the tapped
 * position. Each page loads its picture from the attachment base URL plus the file URL, the same
 * address SuggestionAttachAdapter uses for thumbnails.
 */
package app.suggestion.listener;

import android.view.View;
import android.widget.ImageView;

import app.network.config.FileUrlType;
import app.ui.dialog.ImagePagerDialog;
import app.view.callback.ItemClickListener;
import app.util.AppUtils;

import com.valtatra.wz.business.suggestion.activity.SuggestionDetailActivity;
import com.valtatra.wz.business.suggestion.model.SuggestionAttach;
import com.valtatra.wz.R;

public class SuggestionDetailPhotoListener implements ItemClickListener {
	public final SuggestionDetailActivity activity;

	public SuggestionDetailPhotoListener(SuggestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View view, int position) {
		// Created lazily on the first tap from the attachAdapter items, then reused for every
		// later tap.
		if (activity.attachCallback == null) {
			activity.attachCallback = new ImagePagerDialog<>(activity.getActivityContext(), activity.attachAdapter
					.items, new ImagePagerDialog.ImageBinder<SuggestionAttach>() {
				@Override
				public void loadImage(SuggestionAttach image, ImageView view) {
					AppUtils.loadImage(
							SuggestionDetailActivity.contextForPhoto(activity),
							FileUrlType.ATTACHMENT.getUrl() + image.getFileUrl(),
							view,
							R.mipmap.attachment_placeholder
					);
				}

				@Override
				public String getTitle(SuggestionAttach image, int position) {
					// Returns no title for any page.
					return null;
				}
			});
		}

		// The tapped position doubles as the page index, which lines up because the pager was
		// built from the same items list as the grid.
		activity.attachCallback.showAt(position);
	}
}
