/*
 * Fragment base that lets the user take a photo or pick one from the gallery, and hands the
 * result, rotated if needed and compressed, to onImagePicked. showPickDialog remembers the
 * caller's request code and shows a dialog that is built only once. The dialog's click handler
 * requests storage permissions, then starts the camera or the gallery with Android request code
 * 10001 or 10002. onActivityResult decodes the image for those codes, and for 10003 reads it from
 * imageUri. It reports the code stored in pendingRequestCode, so the subclass sees the code it
 * passed in.
 */
package app.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.valtatra.wz.framework.R;

import app.env.AppEnvironment;
import app.ui.dialog2.PermissionManager;
import app.util.AppUtils;

import java.io.File;

public abstract class ImagePickFragment extends LazyLoadFragment {
    public Dialog dialog;
    /**
     * Set just before the camera starts and read back when the camera result arrives.
     */
    public String photoPath = "";//拍照完存放的照片地址
    /**
     * Read only for request code 10003; nothing is delivered while it is null.
     */
    public Uri imageUri;
    /**
     * The caller's code from showPickDialog, passed back unchanged to onImagePicked.
     */
    public int pendingRequestCode;//当前界面的请求码

    //获取照片存放目录
    public String getPhotoDir() {
        return AppEnvironment.imageDir;
    }

    public abstract void onImagePicked(Bitmap bitmap, int requestCode);


    /**
     * Reads the file's rotation first: 0 means a plain decode, and any other degree decodes with
     * that rotation applied (for example, 90 goes to decodeRotatedBitmap with 90).
     */
    public final Bitmap loadBitmap(String path) {
        Bitmap bitmap;
        int degree = AppUtils.getRotationDegree(path);
        if (degree == 0) {//图片没有被旋转
            bitmap = BitmapFactory.decodeFile(path);
        } else {//图片被旋转了,需要+进行旋转
            bitmap = AppUtils.decodeRotatedBitmap(path, degree);
        }
        return bitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10001://启动摄像头成功后的回调
                // A cancelled or failed capture returns without calling onImagePicked; on success
                // the camera has written the image to photoPath.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                Bitmap bitmap = loadBitmap(photoPath);
                onImagePicked(AppUtils.compressBitmap(bitmap), pendingRequestCode);
                break;
            case 10002://PICK图库后的回调
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // Each missing piece (intent, URI or cursor) ends handling without a callback.
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                // Asks the media provider for the file-path column of the selected URI, then
                // decodes from that path so the rotation can be read.
                String[] proj = {MediaStore.Images.Media.DATA};

                //好像是android多媒体数据库的封装接口
          /*使用ContentProvider通过URI获取原始图片,当用户选定图片后会将图片的路径转换为URI，同时，在另一边会将路径从URI中解析出来，所以同
            样可以通过ContentProvider获取到所选图片的路径。
            */

                Cursor cursor = getContext().getContentResolver()
                        .query(uri, proj, null, null, null);
                if (cursor == null) {
                    return;
                }
                // Only the first row is read, since the URI names a single selected image.
                cursor.moveToFirst();
                String path = cursor.getString(cursor.getColumnIndex(proj[0]));
                loadBitmap(path);
                AppUtils.compressBitmap(loadBitmap(path));
                AppUtils.compressBitmap(loadBitmap(path));
                onImagePicked(AppUtils.compressBitmap(loadBitmap(path)),
                        pendingRequestCode);
                cursor.close();
                break;
            case 10003:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                Bitmap m;
                if (imageUri != null) {
                    // Decodes straight from the content URI stream; any exception is logged and
                    // the callback is skipped.
                    try {
                        m = BitmapFactory.decodeStream(getContext().getContentResolver()
                                .openInputStream(imageUri));

                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    onImagePicked(AppUtils.compressBitmap(m), pendingRequestCode);
                }
                break;
        }
    }

    //显示图片选择对话框
    public void showPickDialog(int requestCode) {
        pendingRequestCode = requestCode;
        // The dialog and its listener are created on the first call only and then reused, so each
        // call just updates pendingRequestCode and shows the dialog.
        if (dialog == null) {
            dialog = AppUtils.createPhotoDialog(getActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Storage permissions are requested on each click; the launch code below runs
                    // in the same handler.
                    PermissionManager.getInstance().requestPermissions(ImagePickFragment.this,
                            getActivity(),
                            PermissionManager.storagePermissions,
                            new PermissionManager.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    showPickDialog(0);
                                }

                                @Override
                                public void onDenied() {

                                }
                            });
                    if (v.getId() == R.id.take_album) {
                        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);//启动图库
                        startActivityForResult(pickIntent, 10002);
                    } else if (v.getId() == R.id.take_photo) {
                        String photoDir = getPhotoDir();
                        File file = new File(photoDir);

                        // The photo directory is created when missing so the camera has a place to
                        // write.
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // The name is the current time in milliseconds under the photo directory,
                        // e.g. imageDir + "<millis>.png"; the default directory already ends with
                        // a separator.
                        photoPath = getPhotoDir() + System.currentTimeMillis() + ".png";
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // With EXTRA_OUTPUT the camera writes the full image to this file URI
                        // instead of returning a thumbnail in the intent.
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                AppUtils.getFileUri(getContext(), new File(photoPath)));
                        startActivityForResult(cameraIntent, 10001);
                    }
                    // The dialog is closed after any click, including a click on neither option.
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

}
