/*
 * Shows the homeowner's signature in a one-page image pager when tapped. It does nothing until the
 * activity's detail is loaded. It then builds the dialog once, stores it in stringCallback, and
 * opens page 0.
 */
package app.suggestion.listener;

import android.view.View;
import android.widget.ImageView;

import app.ui.dialog.ImagePagerDialog;
import app.util.AppUtils;

import com.valtatra.wz.business.suggestion.activity.SuggestionDetailActivity;

import java.util.Collections;

public class SuggestionDetailSignClickListener implements View.OnClickListener {

	public final SuggestionDetailActivity activity;

	public SuggestionDetailSignClickListener(SuggestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Guards clicks that arrive before the detail has loaded, since both the page list and the
		// binder read the signature from it.
		if (activity.detail == null) {
			return;
		}

		if (activity.stringCallback == null) {
			activity.stringCallback = new ImagePagerDialog<>(activity.getActivityContext(),
					Collections.singletonList(activity.detail.getHomeownerSign()), new ImagePagerDialog
					.ImageBinder<String>() {
				@Override
				public void loadImage(String image, ImageView view) {
					// Ignores the image argument and decodes the Base64 signature of the
					// activity's current detail instead.
					view.setImageBitmap(
							AppUtils.base64ToBitmap(activity.detail.getHomeownerSign())
					);
				}

				@Override
				public String getTitle(String image, int position) {
					return null;
				}
			});
		}

		// The list has exactly one entry, so page 0 is the only valid index.
		activity.stringCallback.showAt(0);
	}
}
