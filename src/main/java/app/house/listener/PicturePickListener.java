/*
 * Handles the photo grid of the repair form. Deleting a photo rebuilds the displayed list from the
 * selected paths. Adding a photo first requests storage permissions and, once they are granted,
 * shows a photo pick dialog.
 */
package app.house.listener;

import com.valtatra.wz.business.house.activity.AddPersonRepairCreateActivity;

import app.util.AppUtils;
import app.personal.adapter.AttachmentAdapter;
import app.ui.dialog2.PermissionManager;

/**
 * 物业报修 - 图片选择
 */
public class PicturePickListener implements AttachmentAdapter.AttachmentCallback {

    public final AddPersonRepairCreateActivity activity;

    public PicturePickListener(AddPersonRepairCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteClicked(int position) {
        // photoItems is rebuilt from selectedPhotoPaths rather than edited in place, which keeps
        // the two lists in step; the "btn" entry is appended again as the trailing add slot. The
        // position must index selectedPhotoPaths.
        activity.selectedPhotoPaths.remove(position);
        activity.photoItems.clear();
        activity.photoItems.addAll(activity.selectedPhotoPaths);
        activity.photoItems.add("btn");
        activity.photoAdapter.setItems(activity.photoItems);
    }

    @Override
    public void onAddClicked() {
        // photoItems holds the selected photos plus the add slot. With nine photos already chosen
        // it has ten entries, so the tap is ignored.
        if (activity.photoItems.size() < 10) {
            PermissionManager.getInstance().requestPermissions(activity, PermissionManager.storagePermissions,
                    new PermissionManager.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // The dialog is created on the first grant, wired to a
                            // RepairDialogClickListener, and the same instance is shown again on
                            // later taps.
                            if (null == activity.photoPickDialog) {
                                activity.photoPickDialog = AppUtils.createPhotoPickDialog2(activity, new RepairDialogClickListener(activity));
                                activity.photoPickDialog.show();
                            } else {
                                activity.photoPickDialog.show();
                            }
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
        }
    }
}
