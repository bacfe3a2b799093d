/*
 * Opens a swipeable image viewer over a response's attachments when an item in the attachment list
 * is tapped, starting at the tapped position. The first tap builds the viewer from the activity's
 * attachment adapter items and stores it in the activity's attachLoader field. Later taps reuse
 * that viewer and only move it to the new position.
 */
package app.suggestion.listener;

import android.view.View;
import android.widget.ImageView;

import app.view.callback.ItemClickListener;
import app.ui.dialog.ImagePagerDialog;
import app.network.config.FileUrlType;
import app.util.AppUtils;
import com.valtatra.wz.business.suggestion.activity.ResponseDetailActivity;
import com.valtatra.wz.business.suggestion.model.SuggestionAttach;
import com.valtatra.wz.R;

public class AttachmentPreviewListener implements ItemClickListener
{
    public final ResponseDetailActivity activity;

    public AttachmentPreviewListener(ResponseDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position)
    {
        // The null check keeps a single viewer per activity. Without it, every tap would build a
        // new dialog.
        if (activity.attachLoader == null)
        {
            activity.attachLoader = new ImagePagerDialog<>(activity.getActivityContext(), activity.attachAdapter.items, new ImagePagerDialog.ImageBinder()
            {
                @Override
                public String getTitle(Object item, int pos)
                {
                    SuggestionAttach attachment = (SuggestionAttach) item;
                    return null;
                }

                @Override
                public void loadImage(Object item, ImageView imageView)
                {
                    SuggestionAttach attachment = (SuggestionAttach) item;
                    // The full address is the base from FileUrlType.ATTACHMENT followed by the
                    // attachment's file path. The placeholder mipmap is passed along to the image
                    // loader.
                    String fileUrl = FileUrlType.ATTACHMENT.getUrl() + attachment.getFileUrl();
                    AppUtils.loadImage(activity.getActivityContext(), fileUrl, imageView, R.mipmap.attachment_placeholder);
                }
            });
        }
        activity.attachLoader.showAt(position);
    }
}
