package app.suggestion.fragment;

import android.view.View;

import app.view.callback.ItemChildClickListener;
import app.ui.dialog2.PermissionManager;

import com.valtatra.wz.R;

/**
 * Child-click handler for the attachment grid. The picture at the last position (the add cell) starts the
 * pick flow, and the remove button removes a cell.
 */
public class AttachmentItemListener extends ItemChildClickListener {
    public final SuggestionAttachFragment fragment;

    public AttachmentItemListener(SuggestionAttachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute(int adapterPosition, int viewId) {
        if (viewId == R.id.adapter_suggestion_image_pic) {
            int adapterCount = fragment.attachmentAdapter.getItemCount();
            // Only the last position asks for storage permission and opens the picker. Taps on
            // pictures at other positions are ignored.
            if (adapterPosition == adapterCount - 1) {
                PermissionManager.getInstance().requestPermissions(fragment, fragment.getActivity(), PermissionManager.storagePermissions, new PermissionManager.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        fragment.showPickDialog(0);
                    }

                    @Override
                    public void onDenied() {

                    }
                });
            }
        } else if (viewId == R.id.adapter_suggestion_image_remove) {
            // The item is removed from the list before notifying, so the adapter count already
            // matches.
            fragment.attachmentAdapter.items.remove(adapterPosition);
            fragment.attachmentAdapter.notifyItemRemoved(adapterPosition);
            int adapterCount = fragment.attachmentAdapter.getItemCount();
            // Below ten items the last cell is shown again. onImagePicked hides it when the count
            // reaches ten.
            if (adapterCount < 10) {
                fragment.recyclerView.findViewHolderForAdapterPosition(adapterCount - 1).itemView.setVisibility(View.VISIBLE);
            }
        }
    }
}
