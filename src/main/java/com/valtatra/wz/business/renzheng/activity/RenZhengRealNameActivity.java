/*
 * Drives a real-name verification screen that shows either the entry form or a status panel,
 * depending on the real-name state held in themeConfig. onCreate binds the views, fills in the
 * phone number and asks the server for ID-type parameters through a callback that is given this
 * activity. Submitting checks the inputs and asks for confirmation when the ID type is not the
 * resident card, then posts the data. On success it sets the state to 1 or 2, saves the account
 * and redraws the panels. Card photos come from the camera or gallery and are stored per side by
 * photoTarget, and a passed liveness check is posted by submitLiveness.
 */
package com.valtatra.wz.business.renzheng.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.util.AppUtils;
import app.renzheng.click.IdTypeItemClickListener;
import app.renzheng.click.RealNameClickListener;
import app.renzheng.click.RealNameNationalityCallback;
import app.renzheng.click.RealNameTouchListener;
import app.renzheng.adapter.StringAdapter;
import estate.network.api.EstateApi;
import app.account.storage.AccountStorage;
import app.base.result.ApiResult;
import app.ui.dialog.ConfirmDialog;
import app.base.callback.ResponseCallback;
import app.ui.dialog2.PermissionManager;

import com.google.gson.Gson;
import com.valtatra.wz.R;
import com.valtatra.wz.business.renzheng.model.request.HuoTiJianCeRequestModel;
import com.valtatra.wz.business.renzheng.model.request.NationalRequestModel;
import com.valtatra.wz.business.renzheng.model.request.RenZhengSmrzSubmitZiDongRequestModel;
import com.valtatra.wz.business.renzheng.model.result.LivenessResult;
import com.valtatra.wz.business.renzheng.model.result.RenZhengSmrzSubmitZiDongData;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证
 */
public class RenZhengRealNameActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Form defaults: China and the resident ID card. Any other ID type makes submitRealNameData
     * attach both card photos and leads to the manual-review path. The submit check rejects only
     * null, so these defaults always pass it unless something sets them to null.
     */
    public String nationality = "中国";
    public String idCardType = "居民身份证";
    /**
     * While false, tapping the nationality row does nothing, so the nationality picker cannot open
     * until this public flag is set to true.
     */
    public boolean nationalityEnabled = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ren_zheng_real_name;
    }

    /**
     * Starting an activity from a non-Activity context such as an Application needs
     * FLAG_ACTIVITY_NEW_TASK, or Android throws. An Activity context starts the screen in its own
     * task.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, RenZhengRealNameActivity.class);
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    /**
     * Passed unchanged to submitLiveness. It stays at 0 unless code that can reach this public
     * field assigns it.
     */
    public long tableId ;
    /**
     * Raw JSON returned by the liveness screen for request 500. submitLiveness parses it again
     * with Gson, so it must still hold that result when submitLiveness runs.
     */
    public String livenessResultJson=null;
    public Dialog loadingDialog3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // findViewById must run before the phone field and updateRealNameStatus use the view
        // fields, or they would still be null.
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("实名认证");
        findViewById();

        phoneInput.setText(themeConfig.getPhoneNumber());
        updateRealNameStatus();
        showLoadingDialog("正在加载中...");
        NationalRequestModel nationalRequestModel = new NationalRequestModel();
        nationalRequestModel.setFieldName("IDCARDTYPE");
        nationalRequestModel.setInterfaceVersion(19000101L);
        // The loading dialog shown just before is left for RealNameNationalityCallback to deal
        // with. That callback gets this activity and can reach its public fields.
        AppUtils.createService(EstateApi.class).listParameters(nationalRequestModel).enqueue(new RealNameNationalityCallback(this));
    }

    /**
     * Maps the stored real-name state to the panels. 0 or 3 shows the unverified form. Any other
     * value shows the verified panel. Within that panel, 2 means waiting for manual review at the
     * residents' committee, with only a finish button. 1 means verified, with the owner/non-owner
     * choice. Other values show the verified panel with whatever message it already has.
     */
    public final void updateRealNameStatus() {
        if (themeConfig.getRealNameState() == 0 || themeConfig.getRealNameState() == 3) {
            unverifiedPanel.setVisibility(View.VISIBLE);
            verifiedPanel.setVisibility(View.GONE);
        } else {
            statusIcon.setImageResource(R.mipmap.step_done_icon);
            statusText.setBackgroundResource(R.mipmap.status_verified_bg);
            statusText.setTextColor(Color.parseColor("#FFFFFF"));

            unverifiedPanel.setVisibility(View.GONE);
            verifiedPanel.setVisibility(View.VISIBLE);

            if (themeConfig.getRealNameState() == 2) {
                messageText.setText("已提交至社区居委会，\n请携带相关证件前往社区居委会进行人工核验");
                finishButton.setVisibility(View.VISIBLE);
                ownerChoicePanel.setVisibility(View.GONE);
            } else if (themeConfig.getRealNameState() == 1){
                messageText.setText("恭喜实名认证成功！\n是否继续前往业主认证或非业主认证？");
                finishButton.setVisibility(View.GONE);
                ownerChoicePanel.setVisibility(View.VISIBLE);

                // When owner verification is already done (owner state 1), the owner button is
                // hidden and only the non-owner option is offered.
                if (themeConfig.getOwnerState() == 1) {
                    messageText.setText("恭喜实名认证成功！\n是否继续前往非业主认证？");
                    ownerButton.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code, so a cancelled camera
        // shot leaves both photo slots unchanged.
        if (resultCode == RESULT_OK) {

            // 填写国籍
            if (requestCode == 0) {
                // Result of the nationality list screen. The chosen name replaces the default and
                // is shown in the form.
                nationality = data.getStringExtra("nationalName");
                nationalityText.setText(nationality);
                return;
            }

            // 我的相册选择
            if (requestCode == 10){
                // Gallery result. The content Uri is turned into a filesystem path because
                // loadImage and encodeImage work on paths. If no path can be resolved, the photo
                // slots stay unchanged.
                Uri photoUri = data.getData();
                String photoPath = AppUtils.queryImagePath(this, photoUri);
                if (photoPath == null) {
                    return;
                }

                // photoTarget is set by the upload buttons before the source dialog opens. 10
                // means the front side. Any other value, normally 11, fills the back side.
                if (photoTarget == 10) {
                    frontPhotoPath = photoPath;
                    loadImage(frontPhotoPath, frontPhotoView);
                    frontPhotoPlaceholder.setVisibility(View.GONE);
                    frontPhotoView.setVisibility(View.VISIBLE);
                } else {
                    backPhotoPath = photoPath;
                    loadImage(backPhotoPath, backPhotoView);
                    backPhotoPlaceholder.setVisibility(View.GONE);
                    backPhotoView.setVisibility(View.VISIBLE);
                }
                return;
            }


            // 我的拍照选择
            if (requestCode == 20){
                System.out.println("pz--"+photoTarget+"----"+frontPhotoPath+"----"+backPhotoPath);
                if (photoTarget == 10) {
                    frontPhotoPath = pendingPhotoPath;
                    loadImage(frontPhotoPath, frontPhotoView);
                    frontPhotoPlaceholder.setVisibility(View.GONE);
                    frontPhotoView.setVisibility(View.VISIBLE);
                } else {
                    backPhotoPath = pendingPhotoPath;
                    loadImage(backPhotoPath, backPhotoView);
                    backPhotoPlaceholder.setVisibility(View.GONE);
                    backPhotoView.setVisibility(View.VISIBLE);
                }
                System.out.println("pz--"+photoTarget+"----"+frontPhotoPath+"----"+backPhotoPath);
            }



            // Liveness result. It counts as passed only when "resultcode" in the JSON equals the
            // liveness_success value. A missing key or malformed JSON ends in the catch, and
            // nothing is submitted.
            if(requestCode == 500){
                livenessResultJson = data.getStringExtra("result");
                try {
                    JSONObject resultobject = new JSONObject(livenessResultJson);
                    int resultcode = resultobject.getInt("resultcode");
                    if(resultcode==R.string.liveness_success) {
                        faceCheckView.setBackgroundResource(R.mipmap.face_check_passed);
                        submitLiveness(tableId);
                    } else {
                        AppUtils.showToast("活体检测失败，请重新进行人脸检测", null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }

            // Another liveness result format. "jieguo" equal to "0" is treated as passed. Any
            // other value restarts the liveness screen under request 500, so the retry is handled
            // by the branch above. A missing extra would make equals fail on null.
            if(requestCode == 501){
                String jieguo = data.getStringExtra("jieguo");
                if (jieguo.equals("0")) {
                    faceCheckView.setBackgroundResource(R.mipmap.face_check_passed);
                    submitLiveness(tableId);
                } else {
                    LivenessActivity.startForResult(getActivityContext(), 500);
                }
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so the callback passed to
        // PermissionManager.requestPermissions, such as the photo-source dialog, is run.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.id_type_select:
                // The popup is created once and reused. Focus and a background drawable are set on
                // each show so that a touch outside can dismiss it. It drops down from popupAnchor
                // shifted 30 px left.
                if (popupWindow == null) {
                    popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0x0));
                popupWindow.showAsDropDown(popupAnchor, -30, 0);
                popupWindow.getContentView().setOnTouchListener(new RealNameTouchListener(this));
                // Marks the type currently shown in the form as selected in the list. typeAdapter
                // may still be null if the ID-type list has not arrived yet.
                if (typeAdapter != null) {
                    typeAdapter.selected = idTypeText.getText().toString();
                    typeAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.nationality_select:
                if (nationalityEnabled) {
                    NationalListSelectActivity.start(getActivityContext());
                }
                break;
            case R.id.upload_front_photo:
                // Storage permission is requested first. Only when it is granted does the
                // photo-source dialog open. Denial silently does nothing.
                photoTarget = 10;
                PermissionManager.getInstance().requestPermissions(this, PermissionManager.storagePermissions, new PermissionManager.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        showLoadingDialogDelayed();
                    }
                    @Override
                    public void onDenied() {

                    }
                });


                break;
            case R.id.upload_back_photo:
                photoTarget = 11;
                PermissionManager.getInstance().requestPermissions(this, PermissionManager.storagePermissions, new PermissionManager.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        showLoadingDialogDelayed();
                    }
                    @Override
                    public void onDenied() {

                    }
                });

                break;
            case R.id.btn_preview_submit:
                // Checks run in order and stop at the first failure, with a toast naming the
                // missing field. The phone number must be non-empty and also pass
                // AppUtils.isPhoneInvalid.
                if (idCardType == null) {
                    AppUtils.showToast("请选择证件类型", null);
                    return;
                }
                if (nationality == null) {
                    AppUtils.showToast("请选择国籍", null);
                    return;
                }
                if ("".equals(nameInput.getText().toString())) {
                    AppUtils.showToast("请输入姓名", null);
                    return;
                }
                if ("".equals(idNumberInput.getText().toString())) {
                    AppUtils.showToast("请输入证件号码", null);
                    return;
                }
                if ("".equals(phoneInput.getText().toString())) {
                    AppUtils.showToast("请输入手机号", null);
                    return;
                }
                if (AppUtils.isPhoneInvalid(phoneInput.getText().toString())) {
                    AppUtils.showToast("手机号格式不正确", null);
                    return;
                }

                // A non-resident ID type needs manual review, so the user must confirm first. Only
                // the first button submits. Returning skips the direct submit below.
                if (!"居民身份证".equals(idCardType)) {
                    AppUtils.showDialog(new ConfirmDialog(this,
                            R.mipmap.dialog_warn_icon,
                            "当前证件类型为非居民身份证类型，提交后需带相关证件前往所在社区居委会进行人工审核。",
                            "确定", "返回", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onSecondClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onFirstClick(DialogInterface dialog) {
                            dialog.dismiss();
                            submitRealNameData();
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    }).dialog);
                    return;
                }

                submitRealNameData();


                break;

            case R.id.zhiyeyezhu:
                RenZhengYeZhuActivity.start(getActivityContext());
                break;

            case R.id.feizhiyeyezhu:
                RenZhengFeiYeZhuActivity.start(getActivityContext());
                break;

            case R.id.tv_face_hint:
                LivenessActivity.startForResult(getActivityContext(), 500);
                break;
        }
    }

    /**
     * Posts the liveness photo path from the stored JSON for the given table id as a passed
     * "realName" check. On an ok reply, the state becomes 2 (awaiting manual review), which is
     * saved and redrawn. Otherwise the server's info is shown. If livenessResultJson is null, Gson
     * returns null and getImagePath would fail.
     */
    public final void submitLiveness(long tableId) {
        LivenessResult livenessResult = new Gson().fromJson(livenessResultJson, LivenessResult.class);
        showLoadingDialog("数据提交中...");
        HuoTiJianCeRequestModel request = new HuoTiJianCeRequestModel();
        request.setTableId(tableId);
        request.setLivingPhoto(livenessResult.getImagePath());
        request.setLivingType("realName");
        request.setResult("success");
        request.setInterfaceVersion(19000101L);
        AppUtils.createService(EstateApi.class).submitLivingAttestation(request).enqueue(new ResponseCallback<ApiResult>() {
            @Override
            public void onError(String error) {
                dismissLoadingDelayed();
                AppUtils.showToast(error, null);
            }

            @Override
            public void onSuccess(ApiResult data) {
                dismissLoadingDelayed();
                if (data.isOk()) {
                    // The account is saved after the state change so the new state outlives this
                    // screen.
                    themeConfig.setRealNameState(2);
                    AccountStorage.getInstance().saveAccount(themeConfig);
                    updateRealNameStatus();
                } else {
                    AppUtils.showToast(data.getInfo(), null);
                }
            }
        });
    }

    /**
     * Builds the request from the current form. Photos are Base64-style encoded through
     * AppUtils.encodeImage and sent only for non-resident ID types, so frontPhotoPath and
     * backPhotoPath matter only then.
     */
    public final void submitRealNameData() {
        showLoadingDialog("数据提交中...");
        RenZhengSmrzSubmitZiDongRequestModel model = new RenZhengSmrzSubmitZiDongRequestModel();
        model.setIdCardNumber(idNumberInput.getText().toString());
        model.setIdCardType(idCardType);
        model.setName(nameInput.getText().toString());
        model.setNationality(nationality);
        model.setTel(phoneInput.getText().toString());
        if (!"居民身份证".equals(idCardType)) {
            model.setThumbnailJust(AppUtils.encodeImage(frontPhotoPath));
            model.setThumbnailBack(AppUtils.encodeImage(backPhotoPath));
        }
        model.setInterfaceVersion(19000101L);
        AppUtils.createService(EstateApi.class).submitAutoVerification(model).enqueue(new ResponseCallback() {
            @Override
            public void onError(String error) {
                dismissLoadingDelayed();
                AppUtils.showToast(error, null);
            }

            @Override
            public void onSuccess(ApiResult data) {
                // The callback is raw, so the reply is cast to the concrete result type to reach
                // getFeedBack.
                RenZhengSmrzSubmitZiDongData result = (RenZhengSmrzSubmitZiDongData) data;

                dismissLoadingDelayed();
                System.out.println("----"+new Gson().toJson(result));
                if (result.isOk()) {
                    // The request can succeed while the ID check fails. Only feedback "success"
                    // changes state: the resident card is verified at once (1), other types wait
                    // for manual review (2). Any other feedback shows the ID-check toast and
                    // leaves the state unchanged.
                    if (result.getFeedBack().equals("success")) {
                        if ("居民身份证".equals(idCardType)) {
                            themeConfig.setRealNameState(1);
                        } else {
                            themeConfig.setRealNameState(2);
                        }
                        AccountStorage.getInstance().saveAccount(themeConfig);
                        updateRealNameStatus();


                    }else{
                        AppUtils.showToast("您输入的证件号未能通过校验，请您核实填写的身份信息是否正确或者联系客服！", null);
                    }
                } else {
                    AppUtils.showToast(result.getInfo(), null);
                }
            }
        });
    }

    public final void loadImage(String path, ImageView view) {
        AppUtils.loadImage(getActivityContext(), "file://" + path, view, 10, false, 2131558529);
    }


    /**
     * Opens the system picker for images. The chosen item returns to onActivityResult under
     * requestCode, and the gallery branch there expects 10.
     */
    public final void startPickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * Which card side the next photo fills. It is -1 until an upload button sets 10 (front) or 11
     * (back).
     */
    public int photoTarget = -1;
    public String frontPhotoPath;
    public String backPhotoPath;
    /**
     * Target file of the camera shot in progress. It is read by the request 20 branch once the
     * camera returns.
     */
    public String pendingPhotoPath;
    /**
     * Launches the camera under request 20 with a timestamped file, e.g. <external
     * root>/Pictures/1700000000000.jpg. Because the name uses milliseconds, each shot gets its own
     * file.
     */
    public final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File outputImage = null;
        Uri imageUri = null;
        // Without a usable directory the camera is still opened, just without an output Uri
        boolean dirReady = true;
        //创建File对象，用于存储拍照后的图片
        try {

            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());

            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    dirReady = false;
                }
            }
            if (dirReady) {
                outputImage = new File(dir.getPath() + File.separator + "Pictures/" + System.currentTimeMillis() + ".jpg");
                pendingPhotoPath = outputImage.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dirReady) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //如果在Android7.0以上,使用FileProvider获取Uri
                imageUri = FileProvider.getUriForFile(getActivityContext(), getActivityContext().getApplicationContext().getPackageName() + ".provider", outputImage);
            } else {
                imageUri = Uri.fromFile(outputImage);
            }
        }
        cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(cameraintent, 20);
    }



    public ImageView popupAnchor;
    public View typeSelector;
    public View nationalitySelector;

    public ImageView statusIcon;
    public TextView statusText;
    public TextView idTypeText;
    public TextView nationalityText;
    public EditText nameInput;
    public EditText idNumberInput;
    public EditText phoneInput;
    public View submitButton;

    public View frontPhotoButton;
    public ImageView frontPhotoPlaceholder;
    public ImageView frontPhotoView;
    public View backPhotoButton;
    public ImageView backPhotoPlaceholder;
    public ImageView backPhotoView;

    public View frontHintView;
    public View backHintView;

    public TextView faceCheckView;
    public View unverifiedPanel;
    public View verifiedPanel;
    public TextView messageText;
    public View finishButton;

    public View ownerChoicePanel;
    public View ownerButton;
    public View nonOwnerButton;
    /**
     * Binds every view field and routes the clickable ones to onClick. It also builds the ID-type
     * popup content once. Item taps there go to IdTypeItemClickListener with this activity.
     */
    private void findViewById() {
        popupAnchor = findViewById(R.id.id_type_select_line);
        typeSelector = findViewById(R.id.id_type_select);
        nationalitySelector = findViewById(R.id.nationality_select);

        statusIcon = findViewById(R.id.iv_status_icon);
        statusText = findViewById(R.id.tv_status_msg);
        idTypeText = findViewById(R.id.tv_id_type);
        nationalityText = findViewById(R.id.tv_nationality);
        nameInput = findViewById(R.id.et_name);
        idNumberInput = findViewById(R.id.et_id);
        phoneInput = findViewById(R.id.et_mobile);
        submitButton = findViewById(R.id.btn_preview_submit);

        frontPhotoButton = findViewById(R.id.upload_front_photo);
        frontPhotoPlaceholder = findViewById(R.id.iv_front_photo_placeholder);
        frontPhotoView = findViewById(R.id.iv_front_photo);
        backPhotoButton = findViewById(R.id.upload_back_photo);
        backPhotoPlaceholder = findViewById(R.id.iv_back_photo_placeholder);
        backPhotoView = findViewById(R.id.iv_back_photo);

        frontHintView = findViewById(R.id.tv_front_hint);
        backHintView = findViewById(R.id.tv_back_hint);

        faceCheckView = findViewById(R.id.tv_face_hint);
        unverifiedPanel = findViewById(R.id.ll_unverified);
        verifiedPanel = findViewById(R.id.ll_verified);
        messageText = findViewById(R.id.tv_msg);
        finishButton = findViewById(R.id.btn_finish);

        ownerChoicePanel = findViewById(R.id.ll_owner_unverified);
        ownerButton = findViewById(R.id.zhiyeyezhu);
        nonOwnerButton = findViewById(R.id.feizhiyeyezhu);
        nonOwnerButton = findViewById(R.id.feizhiyeyezhu);

        frontPhotoButton.setOnClickListener(this);
        backPhotoButton.setOnClickListener(this);

        typeSelector.setOnClickListener(this);
        nationalitySelector.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        ownerButton.setOnClickListener(this);
        nonOwnerButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        faceCheckView.setOnClickListener(this);

        popupView = LayoutInflater.from(getActivityContext()).inflate(R.layout.popup_id_type, null);
        popupList = popupView.findViewById(R.id.lv_list_view);
        popupList.setOnItemClickListener(new IdTypeItemClickListener(this));
    }

    public PopupWindow popupWindow;
    public View popupView;
    public ListView popupList;
    public StringAdapter typeAdapter;


    // Shows the dialog for choosing the photo source, creating it on first use
    public final void showLoadingDialogDelayed() {
        if (loadingDialog3 == null) {
            loadingDialog3 = AppUtils.createPhotoDialog2(this, new RealNameClickListener(this));
            loadingDialog3.show();
        } else {
            loadingDialog3.show();
        }
    }



}
