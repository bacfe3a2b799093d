/*
 * Screen for filing a repair request for one piece of equipment. onCreate reads four extras,
 * builds a bottom-anchored date-time picker, wires the description watcher, photo grid, time field
 * and submit button to listener classes that hold this activity, pre-fills the contact fields and
 * enqueues getEquipmentInfo. Photos flow from openGallery or openCamera through onActivityResult
 * into photoPaths, which drives displayItems and so the grid, and encodePhotos turns the same list
 * into encoded strings. The listener classes reach back through the static helpers and public
 * fields, and showConfirmDialog ends the screen either by discarding the form or by moving on to
 * the repair list.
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

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.house.api.HouseApi;
import app.house.listener.PersonRepairCancelClickListener;
import app.house.listener.PersonRepairDateSelectListener;
import app.house.listener.PersonRepairLoadCallback;
import app.house.listener.PersonRepairPhotoCallback;
import app.house.listener.PersonRepairTimeSelectListener;
import app.house.listener.RepairDescriptionWatcher;
import app.house.listener.RepairPickerClick;
import app.house.listener.RepairSubmitClick;
import app.network.config.ApiEnvironment;
import app.personal.adapter.AttachmentAdapter;
import app.ui.dialog2.LogUtils;
import app.ui.dialog2.PermissionManager;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.SheBei;
import com.valtatra.wz.business.personal.activity.PersonMyRepairActivity;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.base.activity.title.DefaultTitle;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonRepairCreateActivity extends BaseTitleActivity {

    /**
     * Equipment record id from the intent, -1 when absent; sent with sortECode in the
     * equipment-info request.
     */
    public long tableId;
    public String projectName;
    public String projectEcode;

    public View submitView;
    public String sortECode;

    /**
     * Path of the photo being added: set by openCamera before the camera starts, or by
     * onActivityResult from a gallery pick, and read back when the camera returns.
     */
    public String photoPath;
    /**
     * Photo source dialog; onActivityResult dismisses it after a photo is added, so it must be
     * non-null whenever a photo result arrives.
     */
    public Dialog photoDialog;
    public Dialog confirmDialog;

    public TextView repairLabel;
    public TextView descriptionLabel;
    public EditText descriptionEdit;
    public TextView timeText;
    public EditText contactNameEdit;
    public EditText contactPhoneEdit;
    public RecyclerView photoRecycler;
    public AttachmentAdapter photoAdapter;
    public TimePickerView picker;

    public SheBei equipment;
    /**
     * Items shown by the photo grid: the chosen paths followed by a "btn" marker for the add tile
     * while fewer than nine photos are chosen.
     */
    public List<String> displayItems = new ArrayList<>();
    /**
     * Photos chosen so far in the order added; displayItems is rebuilt from it after each
     * addition.
     */
    public List<String> photoPaths = new ArrayList<>();

    public PersonRepairCreateActivity() {
        String submitUrl = ApiEnvironment.PRODUCT.getApiBaseUrl() + "/EstateManagement/version/1/SmAttachments?" +
                "alfrescoFileUuid=";
    }

    // Static entry points for the listener and callback classes
    public static void showConfirmDialog(PersonRepairCreateActivity activity, String message, int type) {
        activity.showConfirmDialog(message, type);
    }

    public static void hideLoading(PersonRepairCreateActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static void finishLoading(PersonRepairCreateActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static Context getActivityContext(PersonRepairCreateActivity activity) {
        return activity.getActivityContext();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_person_repair_create;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitle("报修");

        tableId = getIntent().getLongExtra("tableId", -1);
        sortECode = getIntent().getStringExtra("sortECode");
        projectEcode = getIntent().getStringExtra("projectEcode");
        projectName = getIntent().getStringExtra("projectName");

        // The picker range runs from one day after now to ten years after now, so today and past
        // times cannot be picked.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.add(Calendar.DAY_OF_MONTH, 1);
        endDate.add(Calendar.YEAR, 10);
        PersonRepairDateSelectListener listener1 = new PersonRepairDateSelectListener(this);

        PickerOptions builder = new PickerOptions(2);
        builder.context = this;

        builder.timeSelectListener = listener1;
        builder.startDate = startDate;
        builder.endDate = endDate;
        builder.timeSelectChangeListener = new PersonRepairTimeSelectListener(this);
        builder.t = new boolean[]{true, true, true, true, true, false};
        // isDialog makes the picker show in its own Dialog, which is why mDialog is checked and
        // styled below.
        builder.isDialog = true;
        builder.cancelListener = new PersonRepairCancelClickListener(this);
        builder.itemsVisibleCount = 5;
        builder.g0 = 2f;
        builder.n0 = true;


        picker = new TimePickerView(builder);
        Dialog dialog = picker.mDialog;
        // mDialog is null unless the picker was built as a dialog; the content is then pinned full
        // width to the bottom edge, and the window gets its animation style and a light dim.
        if (dialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            picker.contentContainer.setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.dialogstyle); // 修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM); // 改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        submitView = findViewById(R.id.btn_pub);
        photoRecycler = findViewById(R.id.recycleview_clphotos);
        repairLabel = findViewById(R.id.item_device);
        descriptionLabel = findViewById(R.id.baoxiu_describe);
        descriptionEdit = findViewById(R.id.et_rmk);
        timeText = findViewById(R.id.tv_xsdz);
        contactNameEdit = findViewById(R.id.edit_contacts_name);
        contactPhoneEdit = findViewById(R.id.edit_phone_number);

        descriptionEdit.addTextChangedListener(new RepairDescriptionWatcher(this));

        // The grid starts with only the "btn" add tile; AttachmentAdapter gets this same list,
        // which onActivityResult rebuilds in place.
        displayItems.add("btn");
        photoAdapter = new AttachmentAdapter(this, displayItems, 1);

        photoAdapter.setCallback(new PersonRepairPhotoCallback(this));
        photoRecycler.setAdapter(photoAdapter);
        photoRecycler.setNestedScrollingEnabled(false);
        photoRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        timeText.setOnClickListener(new RepairPickerClick(this));

        submitView.setOnClickListener(new RepairSubmitClick(this));

        // Contact fields are pre-filled from themeConfig's user name and phone number and stay
        // editable.
        contactNameEdit.setText(themeConfig.getUserName());
        contactPhoneEdit.setText(themeConfig.getPhoneNumber());

        showLoadingDialog("正在加载中...");
        // The equipment query goes out as a plain map: tableId is boxed as a Long and
        // interfaceVersion as an Integer, and the map is logged as JSON before sending.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sortECode", sortECode);
        params.put("tableId", tableId);
        params.put("interfaceVersion", 19000101);
        LogUtils.log(AppUtils.toJson(params));
        AppUtils.createApi(HouseApi.class).getEquipmentInfo(params).enqueue(new PersonRepairLoadCallback(this));
    }

    /**
     * With type 0 the dialog has a cancel button and confirming closes the screen; with type 1 the
     * cancel label is empty and confirming opens the repair list and then closes. For any other
     * type the confirm button has no action.
     */
    public final void showConfirmDialog(final String message, final int type) {
        confirmDialog = AppUtils.createDialog(this, null, message, type == 0 ? "取消" : "", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.dismissDialog(confirmDialog);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    finish();
                } else if (type == 1) {
                    PersonMyRepairActivity.start(getActivityContext());
                    finish();
                }
            }
        });
        AppUtils.showDialog(confirmDialog);
    }

    /**
     * Encodes each path with AppUtils.encodeImage in list order, so result index i belongs to
     * photoPaths index i; no photos give an empty list.
     */
    public final List<String> encodePhotos() {
        List<String> encryptedPhotos = new ArrayList<>();
        for (int i = 0; i < photoPaths.size(); i++) {
            encryptedPhotos.add(AppUtils.encodeImage(photoPaths.get(i)));
        }
        return encryptedPhotos;
    }

    public static void start(Context context, long tableId, String sortECode, String projectEcode, String projectName) {
        Intent intent = new Intent(context, PersonRepairCreateActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("tableId", tableId);
        intent.putExtra("sortECode", sortECode);
        intent.putExtra("projectEcode", projectEcode);
        intent.putExtra("projectName", projectName);
        context.startActivity(intent);
    }

    @Override
    public void onTitleInit(DefaultTitle title) {
        // The back arrow asks before leaving, using type 0 so confirming discards the form.
        title.getLeftArrow().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("是否放弃报修？", 0);
            }
        });
    }

    /**
     * Formats as year-month-day hour:minute in the device's default locale and time zone; seconds
     * are dropped, so 14:05:59 becomes 14:05.
     */
    public final String formatDate(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so photoPaths only grows on RESULT_OK.
        if (resultCode == RESULT_OK) {
            // Request code 2 comes from openGallery, 3 from openCamera.
            if (requestCode == 2) {
                // 相册
                Uri uri = data.getData();
                // The picked content uri is turned into a file path; with no uri or no path
                // nothing is added and the source dialog stays open.
                photoPath = uri == null ? null : AppUtils.queryImagePath(this, uri);
                if (photoPath == null || photoPath.isEmpty()) {
                    return;
                }
                photoPaths.add(photoPath);
                displayItems.clear();
                displayItems.addAll(photoPaths);
                // Keeps the add tile only while fewer than nine photos are chosen: 8 photos give 8
                // paths plus "btn", 9 photos give no tile.
                if (displayItems.size() < 9) {
                    displayItems.add("btn");
                }
                photoDialog.dismiss();
                photoAdapter.setItems(displayItems);


            } else if (requestCode == 3) {
                // 相机
                photoPaths.add(photoPath);
                // The path just added is the file openCamera chose before launch, since the camera
                // writes into that file rather than returning a path; the grid is then rebuilt as
                // in the gallery branch.
                displayItems.clear();
                displayItems.addAll(photoPaths);
                if (displayItems.size() < 9) {
                    displayItems.add("btn");
                }
                photoAdapter.setItems(displayItems);
                photoDialog.dismiss();
            }
        }
    }

    /**
     * Opens an image picker over external media storage; the pick comes back in onActivityResult
     * with request code 2.
     */
    public final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * Asks the camera app to save a full-size photo into a new .jpg named by the current time in
     * milliseconds under Pictures on external storage, storing its path in photoPath first; the
     * result comes back with request code 3.
     */
    public final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri = null;
        File imageFile = null;
        boolean dirReady = true;
        try {
            File mediasDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            // The storage root must exist or be creatable; otherwise dirReady turns false and the
            // camera is launched with no output uri.
            if (mediasDir.exists() || mediasDir.mkdirs()) {
                imageFile = new File(mediasDir.getPath() + File.separator + "Pictures/" + System.currentTimeMillis() + ".jpg");
                photoPath = imageFile.getAbsolutePath();
            } else {
                dirReady = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No output uri when the storage directory could not be created
        if (dirReady) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String authority = getActivityContext().getApplicationContext().getPackageName() + ".provider";
                imageUri = FileProvider.getUriForFile(getActivityContext(), authority, imageFile);
            } else {
                imageUri = Uri.fromFile(imageFile);
            }
        }
        intent2.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent2, 3);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so requests made through PermissionManager get their callbacks.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }
}
