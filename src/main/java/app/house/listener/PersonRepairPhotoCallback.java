/*
 * Backs the attachment grid on the repair form. Adding a photo requests storage permissions and
 * then shows a photo pick dialog that is built once and reused. Deleting rebuilds displayItems
 * from photoPaths so that the "btn" add entry stays last. The activity's photoPaths and
 * displayItems lists are the shared state.
 */
package app.house.listener;

import com.valtatra.wz.business.house.activity.PersonRepairCreateActivity;

import app.personal.adapter.AttachmentAdapter;
import app.ui.dialog2.PermissionManager;
import app.util.AppUtils;

public class PersonRepairPhotoCallback implements AttachmentAdapter.AttachmentCallback {

    public final PersonRepairCreateActivity repairActivity;

    public PersonRepairPhotoCallback(PersonRepairCreateActivity activity) {
        this.repairActivity = activity;
    }

    @Override
    public void onAddClicked() {
        // displayItems includes the trailing "btn" entry. With 8 photos the size is 9 and adding
        // goes ahead; with 9 photos it is 10 and the tap is ignored.
        if (repairActivity.displayItems.size() < 10) {
            PermissionManager.getInstance().requestPermissions(repairActivity, PermissionManager.storagePermissions, new PermissionManager.PermissionCallback() {
                @Override
                public void onGranted() {
                    // The dialog is created on the first grant and kept on the activity; later
                    // grants only show it again.
                    if (repairActivity.photoDialog == null) {
                        repairActivity.photoDialog = AppUtils.createPhotoPickDialog(repairActivity, new RepairChoiceClick(repairActivity));
                        repairActivity.photoDialog.show();
                    } else {
                        repairActivity.photoDialog.show();
                    }
                }

                @Override
                public void onDenied() {

                }
            });
        }
    }

    @Override
    public void onDeleteClicked(int position) {
        // 从选中列表移除
        repairActivity.photoPaths.remove(position);
        // 清空列表重新插入附件图片列表
        repairActivity.displayItems.clear();
        repairActivity.displayItems.addAll(repairActivity.photoPaths);
        // 添加“添加”按钮
        repairActivity.displayItems.add("btn");
        // 设置新数据
        repairActivity.photoAdapter.setItems(repairActivity.displayItems);
    }
}
