/*
 * Builds and submits a repair request with a name, phone, description, address, area, a date-time
 * from a bottom-anchored picker, and photos from the camera or gallery. onCreate reads the sort
 * and project codes from the launch intent, builds the picker and wires listener objects from
 * app.house.listener, each constructed with this activity. Photo state lives in two lists.
 * selectedPhotoPaths holds the real file paths, and photoItems mirrors it for the adapter, plus a
 * trailing "btn" entry while fewer than nine items exist. onActivityResult adds each gallery pick
 * (request 2) or camera capture (request 3), then rebuilds photoItems and dismisses
 * photoPickDialog.
 */
package com.valtatra.wz.business.house.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.configure.PickerOptions;
import app.util.AppUtils;
import app.house.listener.RepairDateSelectListener;
import app.house.listener.LineLimitTextWatcher;
import app.house.listener.RepairPopupClickListener;
import app.house.listener.RepairSubmitListener;
import app.house.listener.PicturePickListener;
import app.house.listener.RepairTimeSelectListener;
import app.house.listener.TimePickerCancelListener;
import app.personal.adapter.AttachmentAdapter;
import app.network.config.ApiEnvironment;
import app.ui.dialog2.PermissionManager;

import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.activity.PersonMyRepairActivity;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.base.activity.title.DefaultTitle;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddPersonRepairCreateActivity extends BaseTitleActivity {

    public RecyclerView photoRecycler;
    public AttachmentAdapter photoAdapter;

    public EditText nameInput, phoneInput, descriptionInput, addressInput, areaInput;
    public TextView dateView;
    public View submitView;

    /**
     * Holds the list the adapter displays. It is the same instance passed to the adapter in
     * onCreate, and it is cleared and refilled from selectedPhotoPaths after each added photo,
     * with a "btn" entry appended while the size is under nine.
     */
    public List<String> photoItems = new ArrayList<>();
    /**
     * Holds the chosen photo paths, without any "btn" marker. getEncodedPhotoPaths reads from this
     * list rather than from photoItems.
     */
    public List<String> selectedPhotoPaths = new ArrayList<>();
    /**
     * openCamera sets this before the camera is launched, so the request-3 branch of
     * onActivityResult can add it. A gallery pick overwrites it with the resolved image path.
     */
    public String photoPath;
    /**
     * Kept as a field so the cancel click listener built in showConfirmDialog can dismiss the
     * dialog it belongs to.
     */
    public Dialog confirmDialog;

    public String sortEcode;
    public String projectEcode;
    public String projectName;
    /**
     * onActivityResult dismisses this after a photo is added, so it must be set before any photo
     * result arrives.
     */
    public Dialog photoPickDialog;
    public TimePickerView timePicker;

    public AddPersonRepairCreateActivity() {
        String imageBaseUrl = ApiEnvironment.PRODUCT.getApiBaseUrl() + "/EstateManagement/version/1/SmAttachments?alfrescoFileUuid=";
    }

    /**
     * Forwards to the instance showConfirmDialog. Type 0 asks before leaving, and type 1 leads to
     * PersonMyRepairActivity.
     */
    public static void showConfirmDialog(AddPersonRepairCreateActivity activity, String label, int type) {
        activity.showConfirmDialog(label, type);
    }

    public static void dismissLoading(AddPersonRepairCreateActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static Context getActivityContext(AddPersonRepairCreateActivity activity) {
        return activity.getActivityContext();
    }

    /**
     * Passes the three codes as extras read back in onCreate. FLAG_ACTIVITY_NEW_TASK is added only
     * when the context is not an Activity, because Android requires a new task to start an
     * activity from such a context.
     */
    public static void start(Context context, String sortEcode,String projectEcode,String projectName){
        Intent starter = new Intent(context,AddPersonRepairCreateActivity.class);
        if(!(context instanceof Activity)){
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("sortECode",sortEcode);
        starter.putExtra("projectEcode",projectEcode);
        starter.putExtra("projectName",projectName);

        context.startActivity(starter);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_person_repair_create;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("报修详情");

        // The key "sortECode" has a capital C and must match the key written in start, or the
        // field stays null.
        sortEcode = getIntent().getStringExtra("sortECode");
        projectEcode = getIntent().getStringExtra("projectEcode");
        projectName = getIntent().getStringExtra("projectName");

        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.add(Calendar.DAY_OF_MONTH,1);//设置左边起点值加1天
        endDate.add(Calendar.YEAR, 10);//设置右边终点值加10年
        RepairDateSelectListener dateSelectListener = new RepairDateSelectListener(this);
        PickerOptions timePickerOptions = new PickerOptions(2);
        timePickerOptions.context = this;
        timePickerOptions.timeSelectListener = dateSelectListener;
        timePickerOptions.startDate = startDate;
        timePickerOptions.endDate = endDate;
        timePickerOptions.timeSelectChangeListener = new RepairTimeSelectListener(this);
        // Selects which picker wheels appear: year, month, day, hour and minute are shown, and
        // seconds are hidden. This matches the minute precision of formatDate.
        timePickerOptions.t = new boolean[]{true, true, true, true, true, false};
        timePickerOptions.isDialog = true;
        timePickerOptions.cancelListener = new TimePickerCancelListener(this);
        timePickerOptions.itemsVisibleCount = 5;//最大可见数目
        timePickerOptions.g0 = 2.0f;
        timePickerOptions.n0 = true;

        timePicker = new TimePickerView(timePickerOptions);

        // When the picker has a dialog, this turns it into a full-width sheet pinned to the bottom
        // with a 0.3 dim behind it. Zeroed side margins and MATCH_PARENT width make the content
        // span the screen.
        Dialog mDialog = timePicker.mDialog;
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.contentContainer.setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.BottomDialogAnimation);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        //对控件的配置
        submitView = findViewById(R.id.ms_submit);
        photoRecycler = findViewById(R.id.ms_recycler_photo);
        nameInput = findViewById(R.id.ms_name);
        phoneInput = findViewById(R.id.ms_phone);
        descriptionInput = findViewById(R.id.ms_description);
        dateView = findViewById(R.id.ms_date);
        addressInput = findViewById(R.id.ms_address);
        areaInput = findViewById(R.id.ms_area);

        descriptionInput.addTextChangedListener(new LineLimitTextWatcher(this));

        // The grid starts with only the "btn" entry, so the first cell is the add-photo button.
        photoItems.add("btn");
        photoAdapter = new AttachmentAdapter(AddPersonRepairCreateActivity.this,photoItems,1);
        photoAdapter.setCallback(new PicturePickListener(this));
        photoRecycler.setAdapter(photoAdapter);
        photoRecycler.setNestedScrollingEnabled(false);
        // Three columns, so up to nine items fill three rows.
        photoRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        dateView.setOnClickListener(new RepairPopupClickListener(this));
        submitView.setOnClickListener(new RepairSubmitListener(this));


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to PermissionManager so the permission flow started through it
        // can continue.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * Opens the gallery with request code 2, which onActivityResult matches to resolve the picked
     * image path.
     */
    public final void openGallery () {
        //打开图库
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * Launches the camera with request code 3. The target file is the external storage root plus
     * "Pictures/<current millis>.jpg", and its path is stored in photoPath before launch. If the
     * root directory is missing and cannot be created, the labelled block is left early,
     * photoOutputUri stays null, and the camera still opens.
     */
    public final void openCamera () {
        //打开相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent out = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoOutputUri = null;
        File photoOutputFile = null;

        // 目录无法创建时不生成输出地址，仍然打开相机
        createOutput: {
            try {

                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                if(!dir.exists() && !dir.mkdirs()) {
                    break createOutput;
                }

                photoOutputFile = new File(dir.getPath() + File.separator+"Pictures/"+System.currentTimeMillis()+".jpg");
                photoPath = photoOutputFile.getAbsolutePath();

            } catch (Exception e) {
                e.printStackTrace();
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoOutputUri = FileProvider.getUriForFile(getActivityContext(), getActivityContext().getApplicationContext().getPackageName()+".provider", photoOutputFile);
            }else {
                photoOutputUri = Uri.fromFile(photoOutputFile);
            }
        }

        out.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(out,3);
    }
    /**
     * Encodes each selected path with AppUtils.encodeFile in selection order. Returns an empty
     * list when no photo has been added.
     */
    public final List<String> getEncodedPhotoPaths() {
        List<String> encodedPhotoPaths = new ArrayList<>();
        for (int i = 0; i < selectedPhotoPaths.size(); i++) {
            encodedPhotoPaths.add(AppUtils.encodeFile(selectedPhotoPaths.get(i)));
        }
        return encodedPhotoPaths;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result changes nothing. For the camera, the photoPath already set
        // is then simply not added.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {

                // Resolves the gallery content URI to a file path. If no path can be resolved, the
                // method returns before any list change, and the pick dialog stays open.
                Uri selectedImage = data.getData();
                photoPath = AppUtils.queryImagePath(this, selectedImage);
                if (photoPath == null) {
                    return;
                }

                //存入photoPath
                selectedPhotoPaths.add(photoPath);
                photoItems.clear();
                photoItems.addAll(selectedPhotoPaths);
                // Example: after the eighth photo, photoItems holds 8 paths plus "btn", 9 cells in
                // all. After the ninth photo the size is already 9, so no "btn" is appended and
                // the add cell disappears.
                if (photoItems.size() < 9) {
                    photoItems.add("btn");
                }
                photoPickDialog.dismiss();
                photoAdapter.setItems(photoItems);

            } else if (requestCode == 3) {

                // Relies on the photoPath that openCamera stored, since no path is read from the
                // result intent.
                selectedPhotoPaths.add(photoPath);
                photoItems.clear();
                photoItems.addAll(selectedPhotoPaths);
                if (photoItems.size() < 9) {
                    photoItems.add("btn");
                }
                photoAdapter.setItems(photoItems);
                photoPickDialog.dismiss();
            }
        }
    }

    /**
     * Formats to minute precision in the default time zone. For example, a Date at 9:05 pm on some
     * day gives that day as yyyy-MM-dd followed by "21:05", and the seconds are dropped.
     */
    public final String formatDate(@NonNull Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Type 0 shows a cancel button labelled "取消", and confirming closes this screen. Any non-zero
     * type passes an empty cancel label. Type 1 opens PersonMyRepairActivity on confirm and then
     * finishes this screen. For other types the confirm click takes no action.
     */
    public final void showConfirmDialog(String label,int type) {

        String cancelText = "取消";

        if (type != 0) {
            cancelText = "";
        }

        confirmDialog = AppUtils.createDialog(this, null,
                label,
                cancelText, "确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.dismissDialog(confirmDialog);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (type == 0) {
                            finish();
                            return;
                        }

                        if (type == 1) {
                            PersonMyRepairActivity.start(AddPersonRepairCreateActivity.this.getActivityContext());
                            AddPersonRepairCreateActivity.this.finish();
                        }
                    }
                });

        AppUtils.showDialog(confirmDialog);
    }

    @Override
    public void onTitleInit(DefaultTitle title) {

        // Replaces the back arrow's action with a type-0 confirmation, so the user is asked before
        // the unsaved request is abandoned.
        title.getLeftArrow().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("是否放弃报修？",0);
            }
        });
    }


}
