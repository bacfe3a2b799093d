/*
 * Runs a two-stage identity check on one screen: real-name verification first, then owner
 * verification. onCreate binds the views and hands most clicks to listener objects that receive
 * this activity. It also prefills the phone field from the cached account and requests the
 * parameter list for the field IDCARDTYPE. Each onResume reloads the stored account, and
 * refreshVerifyState shows the panel that matches realNameState and ownerState. Gallery picks,
 * camera shots and liveness results come back through onActivityResult keyed by request code (0,
 * 10, 20, 500). Each successful server reply updates the cached account, saves it and redraws the
 * panels.
 */
package com.valtatra.wz.business.renzheng.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.renzheng.click.RenZhengYeZhuSubmitListener;
import app.renzheng.click.RenZhengYeZhuBackListener;
import app.renzheng.click.RenZhengYeZhuLivenessListener;
import app.renzheng.click.RenZhengYeZhuCloseListener;
import app.renzheng.click.RenZhengYeZhuNationalCallback;
import app.renzheng.click.RenZhengYeZhuSmrzCallback;
import app.renzheng.click.RenZhengYeZhuPopupListener;
import app.renzheng.click.RenZhengYeZhuPasswordListener;
import app.renzheng.click.RenZhengYeZhuAuthorizeListener;
import app.renzheng.click.RenZhengYeZhuFaceListener;
import app.renzheng.click.RenZhengYeZhuPopupShowListener;
import app.renzheng.click.YeZhuNationalSelectClickListener;
import app.renzheng.click.YeZhuNationalItemClickListener;
import app.renzheng.click.YeZhuSubmitClickListener;
import app.renzheng.click.YeZhuConfirmClickListener;
import app.renzheng.adapter.StringAdapter;
import estate.network.api.EstateApi;
import app.account.model.AccountModel;
import app.account.storage.AccountStorage;
import app.base.result.ApiResult;
import app.ui.dialog.PasswordDialog;
import app.base.callback.ResponseCallback;
import app.ui.dialog2.PermissionManager;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.activity.PersonHouseActivity;
import com.valtatra.wz.business.renzheng.model.request.HuoTiJianCeRequestModel;
import com.valtatra.wz.business.renzheng.model.request.NationalRequestModel;
import com.valtatra.wz.business.renzheng.model.request.RenZhengSmrzSubmitZiDongRequestModel;
import com.valtatra.wz.business.renzheng.model.request.SqmmRequestModel;
import com.valtatra.wz.business.renzheng.model.result.LivenessResult;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields and the static helpers further down are public so that the listener and callback objects
 * built with this activity can reach the form values, dialogs and submit methods.
 */
public class RenZhengYeZhuActivity extends BaseTitleActivity {
    /**
     * refreshVerifyState shows exactly one of the four top panels per known state: unverifiedPanel
     * for realNameState 0 or 3, pendingPanel for 2, ownerUnverifiedPanel or ownerDonePanel for 1.
     */
    public View unverifiedPanel;
    public View pendingPanel;
    public ImageView statusIcon;
    public TextView statusText;
    public View ownerUnverifiedPanel;
    public ImageView ownerStatusIcon;
    public TextView ownerStatusText;
    public View ownerDonePanel;
    public TextView ownerDoneText;
    public View pendingActionRow;
    public View pendingStatusRow;
    public TextView pendingText;
    public View ownerAuthRow;
    public View passwordRow;

    public ImageView headerImage;

    public View backPickerRow;

    public View submitButton;

    public TextView nameLabel;
    public EditText nameInput;
    public EditText idCardInput;
    public EditText phoneInput;
    public View nationalityPicker;
    public TextView nationalityText;
    public ImageView frontPhoto;
    public ImageView frontPlaceholder;
    public ImageView backPhoto;
    public ImageView backPlaceholder;
    public View frontPhotoRow;
    public View backPhotoRow;
    public View frontPickerRow;
    public View nationalityRow;

    public PopupWindow popupWindow;
    public View popupView;
    public ListView nationalityList;
    public StringAdapter nationalityAdapter;
    /**
     * Decides the target of a successful liveness result (code 500). A value of 111 sends the
     * owner attestation, and any other value, including this default of -1, sends the realName
     * one.
     */
    public int pickRequestCode = -1;
    /**
     * Sent as the nationality in submitRealNameSmrz and replaced by the nationalName extra when a
     * result with request code 0 arrives.
     */
    public String nationality = "中国";

    /**
     * While this equals the default resident-ID string, submitRealNameSmrz sends no photos. Any
     * other type makes it encode and send both frontPhotoPath and backPhotoPath.
     */
    public String idCardType = "居民身份证";
    /**
     * Set in onActivityResult from either a gallery pick (code 10) or a camera shot (code 20).
     * pendingRequestCode decides which of the two slots is filled.
     */
    public String frontPhotoPath;
    public String backPhotoPath;
    public boolean isSubmitting=false;

    /**
     * submitAuthorizedPassword's response handler uses this to close its dialog or show the server
     * error, so it must be set before that response arrives.
     */
    public PasswordDialog presenter;//密码

    public TextView livenessButton;
    public View ownerAuthButton;
    public View ownerDoneButton;

    /**
     * Built lazily by showIdCardDialog on first use and then reused, so later calls only show it
     * again.
     */
    public Dialog idCardDialog;
    /**
     * Created the first time the server rejects the owner liveness photo, then reused; its labels
     * are rewritten after every show.
     */
    public Dialog faceFailDialog;//人脸失败弹框
    /**
     * Raw JSON extra from the liveness screen, stored before it is parsed. submitRealNameLiveness
     * and submitOwnerLiveness parse it again to get the image path, so they expect a code 500
     * result to have set it.
     */
    public String livenessJson = null;
    /**
     * Sent as the record id in the liveness and password requests; holds Java's default 0 until
     * assigned.
     */
    public long tableId;

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
     * context such as an application or service, so the flag is added only in that case.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RenZhengYeZhuActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_yezhu;
    }

    /**
     * View lookups run after super.onCreate because findViewById finds views only once a content
     * view is in place, and no setContentView appears in this class.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.drawable.background);
        setTitle("业主认证");

        unverifiedPanel = findViewById(R.id.container_no_identity);
        pendingPanel = findViewById(R.id.container_pre_identity);
        statusIcon = findViewById(R.id.img_identity_status);
        statusText = findViewById(R.id.tv_identity_status);
        ownerUnverifiedPanel = findViewById(R.id.container_yezhu_identity);
        ownerStatusIcon = findViewById(R.id.img_yezhu_status);
        ownerStatusText = findViewById(R.id.tv_yz_status);
        ownerDonePanel = findViewById(R.id.container_yezhu_success_identity);
        headerImage = findViewById(R.id.img_header_bg);
        backPickerRow = findViewById(R.id.rl_id_card_layout);
        submitButton = findViewById(R.id.captain_user_submit);
        nameLabel = findViewById(R.id.tv_identity);
        nationalityText = findViewById(R.id.tv_nationality);
        nameInput = findViewById(R.id.ed_identity_name);
        idCardInput = findViewById(R.id.ed_identity_id_card);
        phoneInput = findViewById(R.id.ed_person_phone);
        nationalityRow = findViewById(R.id.rg_nationality);
        frontPlaceholder = findViewById(R.id.img_id_front);
        frontPhoto = findViewById(R.id.img_card_tips);
        backPlaceholder = findViewById(R.id.img_id_front_background);
        backPhoto = findViewById(R.id.img_card_back_tips);
        backPhotoRow = findViewById(R.id.rl_id_card_back_tips);
        frontPhotoRow = findViewById(R.id.rl_id_card_tips);
        frontPickerRow = findViewById(R.id.rl_user_id_card);
        livenessButton = findViewById(R.id.btn_submit_liveness);
        nationalityPicker = findViewById(R.id.iv_nationality_arrow);
        // Inflated with a null parent, so the root's layout params are not applied. The view is
        // kept for the nationality popup, and its list gets the item click listener below.
        popupView = LayoutInflater.from(getActivityContext())
                .inflate(R.layout.include_common_select_item, null);
        nationalityList = popupView.findViewById(R.id.listView);

        // Each of these clicks is handled by a separate listener object built with this activity,
        // so the behavior for each view lives in that listener class.
        nationalityPicker.setOnClickListener(new RenZhengYeZhuSubmitListener(this));
        nationalityRow.setOnClickListener(new RenZhengYeZhuAuthorizeListener(this));
        frontPickerRow.setOnClickListener(new RenZhengYeZhuFaceListener(this));
        backPickerRow.setOnClickListener(new RenZhengYeZhuPopupShowListener(this));
        submitButton.setOnClickListener(new YeZhuNationalSelectClickListener(this));
        nationalityList.setOnItemClickListener(new YeZhuNationalItemClickListener(this));
        // themeConfig here is the account object available at creation; onResume runs after
        // onCreate and reloads it from AccountStorage.
        phoneInput.setText(themeConfig.getPhoneNumber());

        pendingText = findViewById(R.id.tv_notice);
        pendingActionRow = findViewById(R.id.llt_identity);
        pendingStatusRow = findViewById(R.id.llt_identity_success);

        ownerAuthRow = findViewById(R.id.rl_id_card_back_tips2);
        passwordRow = findViewById(R.id.llt_user_password);
        ownerAuthRow.setOnClickListener(new YeZhuSubmitClickListener(this));
        passwordRow.setOnClickListener(new YeZhuConfirmClickListener(this));
        pendingActionRow.setOnClickListener(new RenZhengYeZhuBackListener(this));

        ownerAuthButton = findViewById(R.id.tv_go_auth);
        ownerAuthButton.setOnClickListener(new RenZhengYeZhuLivenessListener(this));
        // 实名认证的人脸识别: its result (500, pickRequestCode not 111) submits the realName liveness
        livenessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LivenessActivity.startForResult(getActivityContext(), 500);
            }
        });
        ownerDoneText=findViewById(R.id.tv_success_notice);
        ownerDoneButton=findViewById(R.id.btn_success_title);
        ownerDoneButton.setOnClickListener(new RenZhengYeZhuCloseListener(this));

        // The loading dialog is shown before the request. RenZhengYeZhuNationalCallback receives
        // this activity and handles the reply.
        showLoadingDialog("正在加载中...");
        NationalRequestModel requestModel = new NationalRequestModel();
        requestModel.setFieldName("IDCARDTYPE");
        // 19000101 is the same interface version sent with every request in this class.
        requestModel.setInterfaceVersion(19000101);
        AppUtils.createApi(EstateApi.class)
                .listParameters(requestModel)
                .enqueue(new RenZhengYeZhuNationalCallback(this));
    }

    /**
     * Forwards grant results to the PermissionManager singleton so a permission request made
     * through it gets its answer.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * Refreshing on every resume means that returning from the liveness, real-name or house
     * screens shows whatever state is now in storage.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshVerifyState();
    }

    /**
     * Reloads the account from AccountStorage and then toggles visibility. For example,
     * realNameState 1 with ownerState 2 restyles the status views and shows ownerUnverifiedPanel.
     * A realNameState outside 0 to 3 leaves every panel as it was.
     */
    public final void refreshVerifyState() {
        themeConfig =AccountStorage.getInstance().loadAccount();
        if (themeConfig.getRealNameState() == 0 || themeConfig.getRealNameState() == 3) {
            unverifiedPanel.setVisibility(View.VISIBLE);
            pendingPanel.setVisibility(View.GONE);
            ownerUnverifiedPanel.setVisibility(View.GONE);
            ownerDonePanel.setVisibility(View.GONE);
        } else if (themeConfig.getRealNameState() == 2) {
            unverifiedPanel.setVisibility(View.GONE);
            pendingPanel.setVisibility(View.VISIBLE);
            ownerUnverifiedPanel.setVisibility(View.GONE);
            ownerDonePanel.setVisibility(View.GONE);
            // State 2 means the data was submitted and awaits a manual check, so only the notice
            // row is shown and the success row stays hidden.
            pendingText.setText("已提交至社区居委会，\n请携带相关证件前往社区居委会进行人工核验");
            pendingActionRow.setVisibility(View.VISIBLE);
            pendingStatusRow.setVisibility(View.GONE);
        } else if(themeConfig.getRealNameState() == 1){
            unverifiedPanel.setVisibility(View.GONE);
            pendingPanel.setVisibility(View.GONE);
            statusIcon.setImageResource(R.drawable.icon_cloud_hurryup);
            statusText.setBackgroundResource(R.drawable.identity_audit_succsess);
            statusText.setTextColor(Color.parseColor("#FFFFFF"));
            ownerStatusIcon.setImageResource(R.drawable.ban_motify_icon);
            // Any ownerState other than 1, including the 2 written after an owner submission,
            // keeps the unverified owner panel. Only 1 shows the success panel and its message.
            if(themeConfig.getOwnerState()!= 1){
                ownerUnverifiedPanel.setVisibility(View.VISIBLE);
                ownerDonePanel.setVisibility(View.GONE);
            }else{
                ownerStatusIcon.setImageResource(R.drawable.icon_cloud_hurryup);
                ownerStatusText.setBackgroundResource(R.drawable.owner_audit_success);
                ownerStatusText.setTextColor(Color.parseColor("#FFFFFF"));
                ownerUnverifiedPanel.setVisibility(View.GONE);
                ownerDonePanel.setVisibility(View.VISIBLE);
                ownerDoneText.setText("恭喜业主认证成功！");
            }
        }

    }

    /**
     * Written by openCamera before the camera starts and read when result 20 arrives, because the
     * camera writes to the file at EXTRA_OUTPUT rather than returning a path.
     */
    public String cameraPhotoPath;
    /**
     * Chooses the photo slot for results 10 and 20. The value 10 fills the front slot and any
     * other value, including the default -1, fills the back slot.
     */
    public int pendingRequestCode = -1;


    /**
     * The result returns with the given request code, but onActivityResult handles a gallery pick
     * only for code 10, so a caller must pass 10 for the picked photo to be used.
     */
    public final void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * Builds a target file named from the current millisecond time under the external storage
     * root's Pictures folder and records its path in cameraPhotoPath. The camera is then launched
     * with request code 20 whichever photo slot is pending.
     */
    public final void openCamera() {
        File file = null;
        Uri photoUri = null;
        boolean storageReady = true;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        try {
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            File storageDir = new File(filePath);
            if (!storageDir.exists()) {
                if (!storageDir.mkdirs()) {
                    storageReady = false;
                }
            }

            if (storageReady) {
                // Naming by System.currentTimeMillis gives each shot its own file, so a second
                // shot does not overwrite the first one's path.
                file = new File(storageDir.getPath() + File.separator + "Pictures/" + System.currentTimeMillis() + ".jpg");
                cameraPhotoPath =file.getAbsolutePath();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Without a storage directory the camera is still opened, but with no output Uri
        if (storageReady) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(getActivityContext(), getActivityContext().getApplicationContext().getPackageName() + ".provider", file);
            } else {
                photoUri = Uri.fromFile(file);
            }
        }

        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(photoIntent,20);
    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick, shot or liveness check leaves every field
     * unchanged. The request code picks the branch: 0 nationality, 10 gallery, 20 camera, 500
     * liveness.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                nationality = data.getStringExtra("nationalName");
                nationalityText.setText(nationality);
            } else if (requestCode == 10) {
                Uri uri = data.getData();
                // Turns the returned content Uri into a file path. A null path returns early and
                // leaves both photo slots as they were.
                String photoPath = AppUtils.queryImagePath(this, uri);
                if (photoPath == null) {
                    return;
                }
                // The slot comes from pendingRequestCode, not from requestCode, which is always 10
                // in this branch.
                if(pendingRequestCode == 10) {
                    frontPhotoPath = photoPath;
                    loadImage(frontPhotoPath, frontPhoto);
                    frontPlaceholder.setVisibility(View.GONE);
                    frontPhoto.setVisibility(View.VISIBLE);
                }else {
                    backPhotoPath = photoPath;
                    loadImage(backPhotoPath, backPhoto);
                    backPlaceholder.setVisibility(View.GONE);
                    backPhoto.setVisibility(View.VISIBLE);
                }
            } else if(requestCode == 20){
                System.out.println("pz--"+pendingRequestCode+"----"+frontPhotoPath+"----"+backPhotoPath);
                if(pendingRequestCode == 10)  {
                    // The camera reports no path, so the path recorded by openCamera is taken as
                    // the photo.
                    frontPhotoPath = cameraPhotoPath;
                    loadImage(frontPhotoPath, frontPhoto);
                    frontPlaceholder.setVisibility(View.GONE);
                    frontPhoto.setVisibility(View.VISIBLE);
                }else {
                    backPhotoPath = cameraPhotoPath;
                    loadImage(backPhotoPath, backPhoto);
                    backPlaceholder.setVisibility(View.GONE);
                    backPhoto.setVisibility(View.VISIBLE);
                }
                System.out.println("pz--"+pendingRequestCode+"----"+frontPhotoPath+"----"+backPhotoPath);
            }else if (requestCode == 500) { // 活体检测
                // A success is a resultcode equal to the integer value of
                // R.string.liveness_success. Any other value shows a retry toast and submits
                // nothing.
                livenessJson = data.getStringExtra("result");
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(livenessJson);
                    int resultcode = jsonObject.getInt("resultcode");
                    if (resultcode == R.string.liveness_success) {
                        // For example, pickRequestCode -1 colors the liveness button and submits
                        // realName, while 111 submits the owner attestation.
                        if (pickRequestCode != 111) {
                            livenessButton.setBackgroundResource(R.drawable.shape_rounded_orange);
                            submitRealNameLiveness();
                        } else {
                            submitOwnerLiveness();
                        }

                    } else {
                        AppUtils.showToast("活体检测失败，请重新进行人脸检测", null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads name, ID number and phone from the form at call time, together with the current
     * idCardType and nationality. The reply goes to RenZhengYeZhuSmrzCallback, which gets the
     * activity.
     */
    public static void submitRealNameSmrz(final RenZhengYeZhuActivity activity) {
        activity.showLoadingDialog("数据提交中...");
        RenZhengSmrzSubmitZiDongRequestModel requestModel = new RenZhengSmrzSubmitZiDongRequestModel();
        requestModel.setIdCardNumber(activity.idCardInput.getText().toString());
        requestModel.setIdCardType(activity.idCardType);
        requestModel.setName(activity.nameInput.getText().toString());
        requestModel.setNationality(activity.nationality);
        requestModel.setTel(activity.phoneInput.getText().toString());
        // For example, with idCardType left at the default resident-ID string only text fields are
        // sent; with any other type both photo paths are encoded and sent.
        if (!"居民身份证".equals(activity.idCardType)) {
            requestModel.setThumbnailJust(AppUtils.encodeImage(activity.frontPhotoPath));
            requestModel.setThumbnailBack(AppUtils.encodeImage(activity.backPhotoPath));
        }
        requestModel.setInterfaceVersion(19000101);
        System.out.println("---- submitAutoVerification");
        AppUtils.createApi(EstateApi.class).submitAutoVerification(requestModel).enqueue(new RenZhengYeZhuSmrzCallback(activity));
    }

    /**
     * The dialog and its RenZhengYeZhuPopupListener are created once, so later calls show the same
     * instance.
     */
    public static void showIdCardDialog(RenZhengYeZhuActivity activity) {
        if (activity.idCardDialog == null) {
            activity.idCardDialog = AppUtils.createPickDialog(activity, new RenZhengYeZhuPopupListener(activity));
            activity.idCardDialog.show();
        } else {
            activity.idCardDialog.show();
        }
    }

    /**
     * Sends the liveness image path with type realName. On an ok reply it sets realNameState to 2
     * and saves the account before refreshing, because refreshVerifyState reloads from
     * AccountStorage and an unsaved change would be lost; the pending panel then appears.
     */
    public final void submitRealNameLiveness() {
        LivenessResult livenessResult = new Gson().fromJson(livenessJson,LivenessResult.class);
        showLoadingDialog("数据提交中...");
        HuoTiJianCeRequestModel requestModel = new HuoTiJianCeRequestModel();
        requestModel.setTableId(tableId);
        requestModel.setLivingPhoto(livenessResult.getImagePath());
        requestModel.setLivingType("realName");
        requestModel.setResult("success");
        requestModel.setInterfaceVersion(19000101);
        AppUtils.createApi(EstateApi.class).submitLivingAttestation(requestModel).enqueue(new ResponseCallback<ApiResult>(){
            @Override
            public void onError(String message) {
                // The loading dialog is dismissed on both the error and the success path, so it
                // never stays open after a reply.
                dismissLoadingOfLiveness(RenZhengYeZhuActivity.this);
                AppUtils.showToast(message, null);
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                dismissLoadingOfLiveness(RenZhengYeZhuActivity.this);
                if (apiResult.isOk()) {
                    themeConfig.setRealNameState(2);//已认证未审核
                    AccountStorage.getInstance().saveAccount(themeConfig);
                    refreshVerifyState();
                } else {
                    AppUtils.showToast(apiResult.getInfo(), null);
                }
            }
        });
    }

    /**
     * Sends the liveness image path with type owner. An ok reply saves ownerState 2, opens
     * PersonHouseActivity with 1 and finishes. A rejection shows faceFailDialog, which offers
     * password authorization instead.
     */
    public final void submitOwnerLiveness(){
        LivenessResult livenessResult = new Gson().fromJson(livenessJson,LivenessResult.class);
        showLoadingDialog("数据提交中...");
        HuoTiJianCeRequestModel requestModel = new HuoTiJianCeRequestModel();
        requestModel.setLivingType("owner");
        requestModel.setTableId(tableId);
        requestModel.setLivingPhoto(livenessResult.getImagePath());
        requestModel.setResult("success");
        requestModel.setInterfaceVersion(19000101);
        AppUtils.createApi(EstateApi.class).submitLivingAttestation(requestModel).enqueue(new ResponseCallback<ApiResult>() {
            @Override
            public void onError(String message) {
                dismissLoadingOfOwnerLiveness(RenZhengYeZhuActivity.this);
                AppUtils.showToast(message, null);
            }

            @Override
            public void onSuccess(ApiResult response) {
                dismissLoadingOfOwnerLiveness(RenZhengYeZhuActivity.this);
                if (response.isOk()) {
                    themeConfig.setOwnerState(2);
                    AccountStorage.getInstance().saveAccount(themeConfig);
                    refreshVerifyState();
                    PersonHouseActivity.start(getActivityContext(), 1);
                    finish();
                } else {
                    // The dialog is reused once built, but the title, icon and button texts below
                    // are set after each show on the shared layout.
                    if(faceFailDialog==null) {
                        faceFailDialog = AppUtils.createDialog(R.layout.dialog_add_member_success, new int[]{R.id.tv_cancel, R.id.tv_confirm}, RenZhengYeZhuActivity.this, new RenZhengYeZhuPasswordListener(RenZhengYeZhuActivity.this));
                        faceFailDialog.show();
                    }else{
                        faceFailDialog.show();
                    }

                    // Relabels the generic dialog layout: tv_cancel becomes the
                    // password-authorization button and tv_confirm the back button.
                    // RenZhengYeZhuPasswordListener was given both ids when the dialog was built.
                    ImageView img_title_logo=(ImageView)faceFailDialog.findViewById(R.id.iv_line);
                    img_title_logo.setImageResource(R.drawable.icon_reavealservicedot);
                    TextView tv_title=(TextView)faceFailDialog.findViewById(R.id.tv_bj_info);
                    tv_title.setText("抱歉，人脸识别未通过！");
                    TextView tv_sqbl=(TextView)faceFailDialog.findViewById(R.id.tv_cancel);
                    tv_sqbl.setText("密码授权");
                    TextView tv_fh=(TextView)faceFailDialog.findViewById(R.id.tv_confirm);
                    tv_fh.setText("返回");
                }
            }
        });
    }

    /**
     * 提交密码授权
     * @param password
     */
    public final void submitAuthorizedPassword(String password) {
        // Sends the password with type owner and tableId. An ok reply saves ownerState 2, opens
        // the house screen and closes the password dialog, but unlike submitOwnerLiveness this
        // does not finish. A failure shows the server message inside the dialog so the user can
        // retry.
        final Map<String, String> jsonMap = new Gson().fromJson(livenessJson, new TypeToken<Map<String, Object>>() {
        }.getType());
        showLoadingDialog("数据提交中...");
        SqmmRequestModel requestModel = new SqmmRequestModel();
        requestModel.setLivingType("owner");
        requestModel.setTableId(tableId);
        requestModel.setAuthorizedPwd(password);
        requestModel.setInterfaceVersion(19000101);
        AppUtils.createApi(EstateApi.class).checkAuthorizationCode(requestModel).enqueue(new ResponseCallback<ApiResult>() {
            @Override
            public void onError(String message) {
                dismissLoadingOfAuthorization(RenZhengYeZhuActivity.this);
                AppUtils.showToast(message, null);
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                dismissLoadingOfAuthorization(RenZhengYeZhuActivity.this);
                if (apiResult.isOk()) {
                    themeConfig.setOwnerState(2);
                    AccountStorage.getInstance().saveAccount(themeConfig);
                    refreshVerifyState();
                    PersonHouseActivity.start(getActivityContext(), 1);
                    AppUtils.dismissDialog(presenter.dialog);
                } else {
                    presenter.showError(apiResult.getInfo());
                }
            }
        });
    }

    /**
     * Sends only the living type and interface version. An ok reply opens NotSqmmTiShiActivity
     * with the owner-verification title and closes this screen; a failure shows the server message
     * as a toast.
     */
    public final void submitOwnerNotice() {
        final Map<String, String> jsonMap = new Gson().fromJson(livenessJson, new TypeToken<Map<String, Object>>() {
        }.getType());
        showLoadingDialog("数据提交中...");
        SqmmRequestModel requestModel = new SqmmRequestModel();
        requestModel.setLivingType("owner");
        requestModel.setInterfaceVersion(19000101);
        AppUtils.createApi(EstateApi.class).submitAuthorization(requestModel).enqueue(new ResponseCallback<ApiResult>() {
            @Override
            public void onError(String message) {
                dismissLoadingOfNotice(RenZhengYeZhuActivity.this);
                AppUtils.showToast(message, null);
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                dismissLoadingOfNotice(RenZhengYeZhuActivity.this);
                if (apiResult.isOk()) {
                    NotSqmmTiShiActivity.start(getActivityContext(), "业主认证");
                    finish();
                } else {
                    AppUtils.showToast(apiResult.getInfo(), null);
                }
            }
        });
    }

    public final void loadImage(String path, ImageView imageView) {
        AppUtils.loadImage(getActivityContext(), "file://" + path, imageView, 10, false, R.drawable.bg_default_jrgg);
    }

    /**
     * openCamera takes no slot argument; the slot is read from the pendingRequestCode field when
     * result 20 arrives.
     */
    public static void startCamera(RenZhengYeZhuActivity activity, int pendingRequestCode) {
        activity.openCamera();
    }

    /**
     * The code is used as the activity request code, and only 10 is handled as a gallery pick.
     */
    public static void startPickImage(RenZhengYeZhuActivity activity, int pendingRequestCode) {
        activity.pickImage(pendingRequestCode);
    }

    /**
     * All these dismissLoadingOf helpers do the same thing: each calls dismissLoadingDelayed on
     * the given activity.
     */
    public static void dismissLoadingOfOwnerLiveness(RenZhengYeZhuActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static void dismissLoadingOfLiveness(RenZhengYeZhuActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static void dismissLoadingOfRealName(RenZhengYeZhuActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static void dismissLoadingOfSmrz(RenZhengYeZhuActivity activity) {
        activity.dismissLoadingDelayed();
    }

    /**
     * All three context helpers return the same activity context.
     */
    public static Context getActivityContext(RenZhengYeZhuActivity activity) {
        return activity.getActivityContext();
    }

    public static Context getHostContext(RenZhengYeZhuActivity activity) {
        return activity.getActivityContext();
    }

    public static Context getAppContext(RenZhengYeZhuActivity activity) {
        return activity.getActivityContext();
    }

    public static void dismissLoadingOfAuthorization(RenZhengYeZhuActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static void dismissLoadingOfNotice(RenZhengYeZhuActivity activity) {
        activity.dismissLoadingDelayed();
    }

    /**
     * Static entry that lets code holding only the activity start the password check.
     */
    public static void submitAuthorizedPassword(RenZhengYeZhuActivity activity, String password) {
        activity.submitAuthorizedPassword(password);
    }

    /**
     * Returns the account object as last loaded by refreshVerifyState or changed by a successful
     * submission.
     */
    public static AccountModel getUserInfoOf(RenZhengYeZhuActivity activity) {
        return activity.themeConfig;
    }

    /**
     * Opens the separate real-name screen from the owner and non-owner verification pages.
     */
    public static void showPicker(Context context) {
        RenZhengRealNameActivity.start(context);
    }


}
