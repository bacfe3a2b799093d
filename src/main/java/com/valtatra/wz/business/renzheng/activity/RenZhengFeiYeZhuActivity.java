/*
 * Drives the non-owner authentication flow: real-name verification, choosing an identity (tenant
 * or owner family member), submitting house details with a property certificate photo, a liveness
 * check, and then either waiting for owner confirmation or authorizing with a password. The
 * account state in themeConfig (real-name state and tenant state) together with ownerSubmitted
 * decides which panel and step icons refreshViewState shows, and every successful server call
 * updates that state and refreshes the view. Picker, camera and liveness screens report back
 * through onActivityResult, where the request code picks the handler and pendingPhotoType picks
 * which image slot receives a picture. The tableId returned by the house submission is sent by the
 * later liveness and password calls, so the house submission has to succeed before they can refer
 * to it.
 */
package com.valtatra.wz.business.renzheng.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.renzheng.adapter.StringAdapter;
import estate.network.api.EstateApi;
import app.renzheng.click.FeiYeAuthorizeClickListener;
import app.renzheng.click.FeiYeConfirmClickListener;
import app.renzheng.click.FeiYeFinishClickListener;
import app.renzheng.click.FeiYeNationalItemClickListener;
import app.renzheng.click.FeiYeNationalSelectClickListener;
import app.renzheng.click.FeiYePermissionClickListener;
import app.renzheng.click.FeiYePopupClickListener;
import app.renzheng.click.FeiYeSubmitTypeClickListener;
import app.renzheng.click.FeiYeZhuSaveClickListener;
import app.renzheng.click.FeiYeZhuSubmitClickListener;
import app.renzheng.click.LivenessClickListener;
import app.renzheng.click.RenZhengFeiYeZhuBackListener;
import app.renzheng.click.RenZhengFeiYeZhuBuildingListener;
import app.renzheng.click.RenZhengFeiYeZhuCheckListener;
import app.renzheng.click.RenZhengFeiYeZhuEstateListener;
import app.renzheng.click.RenZhengFeiYeZhuHouseListener;
import app.renzheng.click.RenZhengFeiYeZhuLivenessListener;
import app.renzheng.click.RenZhengFeiYeZhuNationalCallback;
import app.renzheng.click.RenZhengFeiYeZhuPopupListener;
import app.renzheng.click.RenZhengFeiYeZhuSmrzCallback;
import app.renzheng.click.RenZhengFeiYeZhuSubmitListener;
import app.renzheng.click.RenZhengFeiYeZhuUnitListener;
import app.account.storage.AccountStorage;
import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;
import app.ui.dialog.PasswordDialog;
import app.ui.dialog2.DialogChoiceCallback;
import app.ui.dialog2.LogUtils;
import app.ui.dialog2.PayOptionClickListener;
import app.ui.dialog2.PermissionManager;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtatra.wz.R;
import com.valtatra.wz.business.renzheng.model.request.FyzHouseInfoRequestModel;
import com.valtatra.wz.business.renzheng.model.request.HuoTiJianCeRequestModel;
import com.valtatra.wz.business.renzheng.model.request.NationalRequestModel;
import com.valtatra.wz.business.renzheng.model.request.RenZhengSmrzSubmitZiDongRequestModel;
import com.valtatra.wz.business.renzheng.model.request.SqmmRequestModel;
import com.valtatra.wz.business.renzheng.model.result.LivenessResult;
import com.valtatra.wz.business.renzheng.model.result.SubmitHouseResultData;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RenZhengFeiYeZhuActivity extends BaseTitleActivity {

    public boolean stateFlag = false;
    public EditText nameEdit;
    public EditText idNumberEdit;
    public EditText phoneEdit;
    public TextView nationalityText;
    public View nationalityRow;
    public TextView nationalView;// 国籍文字控件
    public View idPhotoArea;
    public ImageView frontPhotoPlaceholder, frontPhotoView;
    public ImageView backPhotoPlaceholder, backPhotoView;
    /**
     * onActivityResult puts an image into the front slot for 10, the back slot for 11 and the
     * warrant slot for 12; with any other value, including the initial -1, a picked or captured
     * image is not shown or stored.
     */
    public int pendingPhotoType = -1;// 当前操作哪张图片
    public TextView projectText, buildingText, unitText, roomText;
    /**
     * Replaced by the "nationalName" extra when request code 0 returns, and sent as the
     * nationality in the real-name submission.
     */
    public String nationality = "中国";// 选择国籍
    public View idTypeRow, nationalityArea;
    public TextView submitButton;
    public View idTypeButton;
    public PopupWindow popupWindow;// 弹出框
    public View popupView;// 弹出框子布局
    public StringAdapter adapter;
    public ListView optionList;
    public View nonOwnerBlock, realNamePanel, ownerChoicePanel, ownerSubmittedPanel, completedPanel, pendingReviewPanel;
    public ImageView stepOneIcon, stepTwoIcon, stepThreeIcon;
    public TextView stepOneText, stepTwoText, stepThreeText, identityText, statusText, pendingText;
    public EditText lessorEdit, ownerEdit;
    public View saveRow, confirmRow, backButton, pwdAuthButton;
    public ImageView warrantPlaceholder, warrantPhotoView;
    public ImageView houseCertIcon;
    public View frontPhotoArea, backPhotoArea;
    /**
     * submitRealNameInfo encodes and sends the front and back photos only when this value differs
     * from the resident ID card default.
     */
    public String idCardType = "居民身份证";

    public View unitRow, buildingRow;

    public View tenantRow, pendingHintPanel, statusPanel;
    public View livenessButton, backRow, submitArea, livenessRow;

    public String frontPhotoPath;             // 证件正面图片路径
    public String backPhotoPath;              // 证件反面图片路径
    public String warrantPhotoPath;           // 不动产证图片路径
    /**
     * The liveness result handlers compare this with 111: 111 sends the tenant liveness
     * submission, and any other value sends the real-name one.
     */
    public int livenessType = -1;
    /**
     * Lower levels are reset to "" whenever a higher level of the project > building > unit > room
     * hierarchy is picked again.
     */
    public String unitCode, buildingCode, roomCode;
    public String projectCode;
    /**
     * Set to "1" for tenant or "2" for owner family member by the identity dialog and sent as the
     * attestation type with the house details; it stays null until a choice is made.
     */
    public String identityType;            // 选择的身份（承租人 / 业主家庭成员）
    /**
     * Assigned only when the house submission succeeds; until then it holds 0, and that is the
     * value the liveness and password requests would send.
     */
    public long tableId;
    /**
     * Becomes true after a successful house submission; in real-name state 1 with tenant state
     * other than 1, refreshViewState then shows the submitted panel instead of the identity choice
     * panel.
     */
    public boolean ownerSubmitted = false;
    /**
     * Written by openCamera before the camera starts, so the request code 20 handler can read the
     * file location even though the camera returns no data.
     */
    public String capturedImagePath;          // 相机拍照返回的图片路径
    /**
     * Raw JSON from the liveness screen (request code 500); both liveness submissions parse it
     * into LivenessResult to get the image path.
     */
    public String livenessResultJson = null;
    /**
     * This dialog and the two below are created on first use and reused on later calls.
     */
    public Dialog submitDialog;
    public Dialog passwordDialog;
    /**
     * Must be assigned before submitPassword gets a response, because both its success and failure
     * branches call into it.
     */
    public PasswordDialog resultHelper;
    public Dialog identityDialog = null;

    /**
     * Without FLAG_ACTIVITY_NEW_TASK, starting an activity from an application or service context
     * throws; an Activity context does not need the flag.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RenZhengFeiYeZhuActivity.class);

        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_renzhengfeiyezhu;
    }

    /**
     * Finds every view before calling refreshViewState(true), because that method changes their
     * visibility. It then requests the ID card type list and finally decides whether the identity
     * dialog should open.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.shape_bg_blue2);
        setTitle("非业主认证");
        realNamePanel = findViewById(R.id.form_realname_tip);
        completedPanel = findViewById(R.id.form_completed_tip);
        stepOneIcon = findViewById(R.id.form_step1_icon);
        stepOneText = findViewById(R.id.form_step1_text);
        ownerChoicePanel = findViewById(R.id.form_owner_or_tenant);
        stepTwoIcon = findViewById(R.id.form_step2_icon);
        stepTwoText = findViewById(R.id.form_step2_text);
        ownerSubmittedPanel = findViewById(R.id.form_non_owner_pending);
        stepThreeIcon = findViewById(R.id.form_step3_icon);
        stepThreeText = findViewById(R.id.form_step3_text);
        pendingReviewPanel = findViewById(R.id.form_pending_review);

        houseCertIcon = findViewById(R.id.form_bottom_cert_icon);
        nationalityArea = findViewById(R.id.form_nationality_combo);
        idPhotoArea = findViewById(R.id.form_nationality_button);
        nationalityText = findViewById(R.id.form_nationality_label);
        nationalView = findViewById(R.id.form_nationality_value);
        nameEdit = findViewById(R.id.form_nationality_options);
        idNumberEdit = findViewById(R.id.form_nationality_input);
        phoneEdit = findViewById(R.id.form_nationality_hint);
        nationalityRow = findViewById(R.id.form_nationality_select_bar);
        frontPhotoPlaceholder = findViewById(R.id.form_nationality_arrow);
        frontPhotoView = findViewById(R.id.form_nationality_indicator);
        idTypeRow = findViewById(R.id.form_nationality_preference_bar);
        backPhotoPlaceholder = findViewById(R.id.form_house_cert_arrow_icon);
        backPhotoView = findViewById(R.id.form_house_cert_icon);
        frontPhotoArea = findViewById(R.id.form_house_cert_choice_bar);
        backPhotoArea = findViewById(R.id.form_house_cert_choice_bar_2);
        submitButton = findViewById(R.id.form_submit_button);
        idTypeButton = findViewById(R.id.form_tenant_nationality_preference_bar);
        statusPanel = findViewById(R.id.form_bottom_choice_bar);
        // The option list lives in a separately inflated popup layout, so its item listener is
        // attached here rather than through the activity's own views.
        popupView = LayoutInflater.from(getActivityContext()).inflate(R.layout.popup_option, null);
        optionList = popupView.findViewById(R.id.popup_list);

        idTypeButton.setOnClickListener(new FeiYeZhuSubmitClickListener(this));
        nationalityRow.setOnClickListener(new FeiYeSubmitTypeClickListener(this));
        idTypeRow.setOnClickListener(new FeiYePermissionClickListener(this));
        nationalityArea.setOnClickListener(new FeiYePopupClickListener(this));
        idPhotoArea.setOnClickListener(new FeiYeNationalSelectClickListener(this));
        optionList.setOnItemClickListener(new FeiYeNationalItemClickListener(this));
        statusPanel.setOnClickListener(new FeiYeFinishClickListener(this));
        // Fills the phone field from the stored account so the user does not have to retype it.
        phoneEdit.setText(themeConfig.getPhoneNumber());
        statusText = findViewById(R.id.form_bottom_choice_text);
        statusPanel = findViewById(R.id.form_bottom_choice_bar);
        pendingHintPanel = findViewById(R.id.form_structure_bar);
        confirmRow = findViewById(R.id.form_amout_choice_bar_2);
        saveRow = findViewById(R.id.form_amout_choice_bar);
        confirmRow.setOnClickListener(new FeiYeConfirmClickListener(this));

        saveRow.setOnClickListener(new FeiYeZhuSaveClickListener(this));
        tenantRow = findViewById(R.id.bottom_bar_btn_left);
        identityText = findViewById(R.id.nonbusiness_owner_identity_text);
        projectText = findViewById(R.id.project_hint_text);
        buildingText = findViewById(R.id.building_text);
        unitText = findViewById(R.id.housing_type_text);
        roomText = findViewById(R.id.renovation_option_text);
        lessorEdit = findViewById(R.id.housing_type_options);
        ownerEdit = findViewById(R.id.building_options);
        livenessRow = findViewById(R.id.decoration_bar);
        warrantPlaceholder = findViewById(R.id.building_arrow);
        warrantPhotoView = findViewById(R.id.building_indicator);
        nonOwnerBlock = findViewById(R.id.house_area_bar);
        backButton = findViewById(R.id.bottom_bar_btn_right);
        buildingRow = findViewById(R.id.housing_type_value);
        unitRow = findViewById(R.id.housing_type_bar);
        submitArea = findViewById(R.id.user_center_support_page);
        pwdAuthButton = findViewById(R.id.user_center_support_label);

        pwdAuthButton.setOnClickListener(new RenZhengFeiYeZhuSubmitListener(this));
        backButton.setOnClickListener(new RenZhengFeiYeZhuHouseListener(this));
        buildingRow.setOnClickListener(new RenZhengFeiYeZhuEstateListener(this));
        unitRow.setOnClickListener(new RenZhengFeiYeZhuBuildingListener(this));
        submitArea.setOnClickListener(new RenZhengFeiYeZhuUnitListener(this));
        livenessRow.setOnClickListener(new RenZhengFeiYeZhuLivenessListener(this));
        nonOwnerBlock.setOnClickListener(new RenZhengFeiYeZhuCheckListener(this));
        livenessButton = findViewById(R.id.user_center_techsupport_page);
        livenessButton.setOnClickListener(new LivenessClickListener(this));
        pendingText = findViewById(R.id.reviewing_block_text);
        backRow = findViewById(R.id.pending_review_tip);
        backRow.setOnClickListener(new RenZhengFeiYeZhuBackListener(this));

        // With flag true, real-name state 1 resets the tenant state to 0. As a result, the check
        // below is true whenever the real-name state is 1 (for example 1 and 0 after the reset),
        // and the identity dialog opens.
        refreshViewState(true);

        // 加载证件类型
        showLoadingDialog("正在加载中...");
        // Asks the server for the "IDCARDTYPE" parameter list with the fixed interface version;
        // RenZhengFeiYeZhuNationalCallback handles the reply after the loading dialog above has
        // been shown.
        NationalRequestModel nationalRequestModel = new NationalRequestModel();
        nationalRequestModel.setFieldName("IDCARDTYPE");
        nationalRequestModel.setInterfaceVersion(19000101L);
        AppUtils.createApi(EstateApi.class)
                .listParameters(nationalRequestModel).enqueue(new RenZhengFeiYeZhuNationalCallback(this));

        //用户实名认证通过且租客未认证
        if (themeConfig.getRealNameState() == 1 && themeConfig.getTenantState() != 1) {
            showIdentityDialog();
        }

    }

    /**
     * Builds the identity choice dialog once and reuses it. Choice 1 records tenant and shows the
     * tenant row; choice 2 records owner family member and hides that row.
     */
    public final void showIdentityDialog() {
        if (identityDialog == null) {
            DialogChoiceCallback identityClickListener = new DialogChoiceCallback() {
                // Any payType other than 1 or 2 changes nothing but still closes the dialog.
                @Override
                public void onPayTypeSelected(Dialog dialog, int payType) {
                    if (payType == 1) {
                        identityType = "1";
                        identityText.setText("承租人");
                        tenantRow.setVisibility(View.VISIBLE);
                    } else if (payType == 2) {
                        identityType = "2";
                        identityText.setText("业主家庭成员");
                        tenantRow.setVisibility(View.GONE);
                    }
                    identityDialog.dismiss();// 关闭窗口
                }

                // Cancelling also finishes the activity, so the user cannot continue the flow
                // without choosing an identity.
                @Override
                public void onCancel(Dialog dialog) {
                    identityDialog.dismiss();
                    finish();
                }
            };
            Dialog result;
            Activity payActivity;
            // A new Dialog is built only while the activity is not finishing.
            if (isFinishing()) {
                payActivity = null;
                result = null;
            } else {
                payActivity = this;
                //创建对话框，并设置样式主题
                result = new Dialog(payActivity, R.style.shareDialog);
                // requestWindowFeature must run before setContentView, otherwise Android throws.
                result.requestWindowFeature(Window.FEATURE_NO_TITLE);//除去标题
                //设置视图
                result.setContentView(R.layout.pay_option_dialog_button);
                Window win = result.getWindow();
                if (win != null) {
                    win.setBackgroundDrawableResource(android.R.color.transparent);
                }

                Window window = result.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }

                TextView title = result.findViewById(R.id.pay_title);
                RadioGroup man_girl = result.findViewById(R.id.pay_option);
                RadioButton normal_online_pay = result.findViewById(R.id.normal_online_pay);
                RadioButton cross_border_pay = result.findViewById(R.id.cross_border_pay);
                TextView ensure_pay = result.findViewById(R.id.ensure_pay);
                TextView cancel_pay = result.findViewById(R.id.cancel_pay);
                man_girl.getCheckedRadioButtonId();
                // The ensure and cancel buttons share one listener, which receives the radio
                // group, this activity, the callback above and the dialog.
                PayOptionClickListener payOptionClickListener = new PayOptionClickListener(man_girl, payActivity, identityClickListener, result);
                ensure_pay.setOnClickListener(payOptionClickListener);
                cancel_pay.setOnClickListener(payOptionClickListener);
                title.setText("请选择您的身份");
            }
            identityDialog = result;
            identityDialog.show();
        } else {
            identityDialog.show();
        }
    }

    /**
     * 相册选图转发
     */
    public static void openGallery(RenZhengFeiYeZhuActivity renZhengFeiYeZhuActivity, int requestCode) {
        // Static forwarder so other classes can start the gallery pick with a caller-chosen
        // request code.
        renZhengFeiYeZhuActivity.pickImageFromGallery(requestCode);
    }

    /**
     * Opens the system picker for external images. The result comes back under the given request
     * code, and the request code 10 branch of onActivityResult handles gallery picks.
     */
    public final void pickImageFromGallery(int requestCode) {
        Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
        albumIntent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        albumIntent.setType("image/*");
        startActivityForResult(albumIntent, requestCode);
    }

    /**
     * The requestCode argument is not forwarded: the camera result always returns under request
     * code 20, which onActivityResult handles.
     */
    public static void takePhoto(RenZhengFeiYeZhuActivity renZhengFeiYeZhuActivity, int requestCode) {
        renZhengFeiYeZhuActivity.openCamera();
    }

    /**
     * Builds a file under the external storage root in Pictures, named by
     * System.currentTimeMillis(), stores its path in capturedImagePath and asks the camera to
     * write there.
     */
    public final void openCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Intent cropIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Uri outputUri = null;
        File outputFile = null;
        // 目录无法创建时不设置输出地址
        prepareOutput:
        {
            try {
                File outputDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                if (!outputDir.exists() && !outputDir.mkdirs()) {
                    // Leaving the labeled block skips building the URI, so outputUri stays null
                    // and the camera gets no output location.
                    break prepareOutput;
                }
                outputFile = new File(outputDir.getPath() + File.separator + "Pictures/" + System.currentTimeMillis() + ".jpg");
                capturedImagePath = outputFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                outputUri = FileProvider.getUriForFile(getActivityContext(), getActivityContext().getApplicationContext()
                        .getPackageName() + ".provider", outputFile);
            } else {
                outputUri = Uri.fromFile(outputFile);
            }
        }

        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(cropIntent, 20);
    }

    /**
     * Forwards permission results to the PermissionManager singleton so that whoever requested a
     * permission through it receives the outcome.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    // 实名信息提交
    public static void submitRealNameInfo(RenZhengFeiYeZhuActivity renZhengFeiYeZhuActivity) {
        // Sends name, ID number, ID type, nationality and phone for automatic real-name
        // verification. Image data is added only for non-default ID types;
        // RenZhengFeiYeZhuSmrzCallback handles the response and the loading dialog shown first.
        renZhengFeiYeZhuActivity.showLoadingDialog("数据提交中...");
        RenZhengSmrzSubmitZiDongRequestModel requestModel = new RenZhengSmrzSubmitZiDongRequestModel();
        requestModel.setIdCardNumber(renZhengFeiYeZhuActivity.idNumberEdit.getText().toString());
        requestModel.setIdCardType(renZhengFeiYeZhuActivity.idCardType);
        requestModel.setName(renZhengFeiYeZhuActivity.nameEdit.getText().toString());
        requestModel.setNationality(renZhengFeiYeZhuActivity.nationality);
        requestModel.setTel(renZhengFeiYeZhuActivity.phoneEdit.getText().toString());
        if(!"居民身份证".equals(renZhengFeiYeZhuActivity.idCardType)){
            requestModel.setThumbnailJust(AppUtils.encodeImage(renZhengFeiYeZhuActivity.frontPhotoPath));
            requestModel.setThumbnailBack(AppUtils.encodeImage(renZhengFeiYeZhuActivity.backPhotoPath));
        }
        requestModel.setInterfaceVersion(19000101L);

        System.out.println("---- submitAutoVerification");

        AppUtils.createApi(EstateApi.class)
                .submitAutoVerification(requestModel).enqueue(new RenZhengFeiYeZhuSmrzCallback(renZhengFeiYeZhuActivity));
    }

    /**
     * Creates the submit dialog once with RenZhengFeiYeZhuPopupListener, and later calls only show
     * it again.
     */
    public static void showSubmitDialog(RenZhengFeiYeZhuActivity renZhengFeiYeZhuActivity){
        if(renZhengFeiYeZhuActivity.submitDialog==null) {
            renZhengFeiYeZhuActivity.submitDialog = AppUtils.createDialog(renZhengFeiYeZhuActivity, new RenZhengFeiYeZhuPopupListener(renZhengFeiYeZhuActivity));
            renZhengFeiYeZhuActivity.submitDialog.show();
        }else{
            renZhengFeiYeZhuActivity.submitDialog.show();
        }
    }

    /**
     * Maps account state to panels. Real-name state 0 or 3 shows the real-name prompt, 2 shows the
     * completed panel with the community manual verification message, and 1 shows step progress;
     * any other value leaves the views as they are.
     */
    public final void refreshViewState(boolean flag) {
        if (themeConfig.getRealNameState() == 0 || themeConfig.getRealNameState() == 3) {
            realNamePanel.setVisibility(View.VISIBLE);
            completedPanel.setVisibility(View.GONE);
            ownerSubmittedPanel.setVisibility(View.GONE);
            pendingReviewPanel.setVisibility(View.GONE);
        } else if (themeConfig.getRealNameState() == 2) {
            realNamePanel.setVisibility(View.GONE);
            completedPanel.setVisibility(View.VISIBLE);
            ownerSubmittedPanel.setVisibility(View.GONE);
            pendingReviewPanel.setVisibility(View.GONE);
            // 待人工核验
            statusText.setText("已提交至社区居委会，\n请携带相关证件前往社区居委会进行人工核验");
            statusPanel.setVisibility(View.VISIBLE);

            pendingHintPanel.setVisibility(View.GONE);
        } else if (themeConfig.getRealNameState() == 1) {
            realNamePanel.setVisibility(View.GONE);
            completedPanel.setVisibility(View.GONE);
            stepOneIcon.setImageResource(R.mipmap.choice_icon_success);
            stepOneText.setBackgroundResource(R.mipmap.bg_form_step_digit_success);
            stepTwoIcon.setImageResource(R.mipmap.choice_icon_active);
            // Passing true (only done from onCreate) resets the tenant state to 0, so every fresh
            // screen starts at the identity choice or submitted step instead of the
            // waiting-for-owner panel.
            if (flag) {
                themeConfig.setTenantState(0);
            }
            // Tenant state 1 means the tenant liveness or password step succeeded and owner
            // confirmation is pending. Otherwise ownerSubmitted decides between showing the choice
            // panel and the submitted panel.
            if (themeConfig.getTenantState() != 1) {
                if (ownerSubmitted) {
                    ownerChoicePanel.setVisibility(View.GONE);
                    stepThreeIcon.setImageResource(R.mipmap.choice_icon_active);
                    ownerSubmittedPanel.setVisibility(View.VISIBLE);
                    stepTwoIcon.setImageResource(R.mipmap.choice_icon_success);
                    stepTwoText.setBackgroundResource(R.mipmap.bg_form_step_digit_success);
                } else {
                    ownerChoicePanel.setVisibility(View.VISIBLE);
                    ownerSubmittedPanel.setVisibility(View.GONE);
                    stepTwoText.setBackgroundResource(R.mipmap.bg_form_step_digit_inactive);
                }
                pendingReviewPanel.setVisibility(View.GONE);
            } else {
                // 待业主确认
                stepTwoIcon.setImageResource(R.mipmap.choice_icon_success);
                stepTwoText.setBackgroundResource(R.mipmap.bg_form_step_digit_success);
                stepThreeIcon.setImageResource(R.mipmap.choice_icon_success);
                stepThreeText.setBackgroundResource(R.mipmap.bg_form_step_digit_pending);

                ownerChoicePanel.setVisibility(View.GONE);
                ownerSubmittedPanel.setVisibility(View.GONE);

                pendingReviewPanel.setVisibility(View.VISIBLE);
                pendingText.setText("您的认证资料已提交，请耐心等待业主确认！");
            }

        }
    }

    /**
     * Runs only for RESULT_OK. Code 0 sets nationality, 10 takes a gallery image, 20 takes a
     * camera image, 500 and 501 take liveness results, and 1001–1004 set project, building, unit
     * and room.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imagePathIntent) {
        super.onActivityResult(requestCode, resultCode, imagePathIntent);
        if (resultCode == Activity.RESULT_OK) {
            String picturePath = null;

            if (requestCode == 0) {
                nationality = imagePathIntent.getStringExtra("nationalName");
                nationalView.setText(nationality);
            } else if (requestCode == 10) {// 相册
                Uri selectedImage = imagePathIntent.getData();
                picturePath = AppUtils.queryImagePath(this, selectedImage);
                // The picked URI could not be turned into a file path, so nothing is changed.
                if (picturePath == null) {
                    return;
                }

                if (pendingPhotoType == 10) {
                    frontPhotoPath = picturePath;
                    loadImage(frontPhotoPath, frontPhotoView);

                    frontPhotoPlaceholder.setVisibility(View.GONE);
                    frontPhotoView.setVisibility(View.VISIBLE);
                } else if (pendingPhotoType == 11) {
                    backPhotoPath = picturePath;
                    loadImage(backPhotoPath, backPhotoView);

                    backPhotoPlaceholder.setVisibility(View.GONE);
                    backPhotoView.setVisibility(View.VISIBLE);
                } else if (pendingPhotoType == 12) {
                    warrantPhotoPath = picturePath;
                    loadImage(warrantPhotoPath, warrantPhotoView);

                    warrantPlaceholder.setVisibility(View.GONE);
                    warrantPhotoView.setVisibility(View.VISIBLE);
                }

            } else if (requestCode == 20) {// 相机
                System.out.println("pz--" + pendingPhotoType + "----" + frontPhotoPath + "----" + backPhotoPath);
                // The camera returns no data here; the image is the file whose path openCamera
                // stored in capturedImagePath before launching.
                if (pendingPhotoType == 10) {
                    frontPhotoPath = capturedImagePath;
                    loadImage(frontPhotoPath, frontPhotoView);

                    frontPhotoPlaceholder.setVisibility(View.GONE);
                    frontPhotoView.setVisibility(View.VISIBLE);
                } else if (pendingPhotoType == 11) {
                    backPhotoPath = capturedImagePath;
                    loadImage(backPhotoPath, backPhotoView);

                    backPhotoPlaceholder.setVisibility(View.GONE);
                    backPhotoView.setVisibility(View.VISIBLE);
                } else if (pendingPhotoType == 12) {
                    warrantPhotoPath = capturedImagePath;
                    loadImage(warrantPhotoPath, warrantPhotoView);

                    warrantPlaceholder.setVisibility(View.GONE);
                    warrantPhotoView.setVisibility(View.VISIBLE);
                }
                System.out.println("pz--" + pendingPhotoType + "----" + frontPhotoPath + "----" + backPhotoPath);
            } else if (requestCode == 500) {
                // The "result" extra is kept in the field because the submission methods parse it
                // again to read the image path.
                livenessResultJson = imagePathIntent.getStringExtra("result");

                try {
                    JSONObject jsonObject = new JSONObject(livenessResultJson);
                    if (jsonObject.getInt("resultcode") == R.string.liveness_success) {
                        // On success, 111 sends the tenant submission; any other livenessType
                        // marks the submit button blue and sends the real-name submission.
                        if (livenessType != 111) {
                            submitButton.setBackgroundResource(R.mipmap.btn_blue);
                            //认证提交
                            submitRealNameLiveness();
                        } else {
                            //租客提交
                            submitTenantLiveness();
                        }
                    } else {
                        AppUtils.showMessage("活体检测失败，请重新进行人脸检测", null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 501) {
                // A "jieguo" value of "0" goes straight to submission; any other value opens
                // LivenessActivity, and its result comes back under code 500.
                String returnValue = imagePathIntent.getStringExtra("jieguo");
                if (returnValue.equals("0")) {
                    if (livenessType != 111) {
                        submitButton.setBackgroundResource(R.mipmap.btn_blue);
                        //认证提交
                        submitRealNameLiveness();
                    } else {
                        //租客提交
                        submitTenantLiveness();
                    }
                } else {
                    LivenessActivity.startForResult(getActivityContext(), 500);
                }

            } else if (requestCode == 1001) {
                // Choosing a new project clears building, unit and room codes and labels, because
                // they belong to the previous project.
                projectCode = imagePathIntent.getStringExtra("codeString");
                projectText.setText(imagePathIntent.getStringExtra("nameString"));

                buildingCode = "";
                buildingText.setText("");
                unitCode = "";
                unitText.setText("");
                roomCode = "";
                roomText.setText("");
            } else if (requestCode == 1002) {
                // For example, picking a different building keeps projectCode but resets unitCode
                // and roomCode to "" and blanks their labels.
                buildingCode = imagePathIntent.getStringExtra("codeString");
                buildingText.setText(imagePathIntent.getStringExtra("nameString"));

                unitCode = "";
                unitText.setText("");
                roomCode = "";
                roomText.setText("");
            } else if (requestCode == 1003) {
                unitCode = imagePathIntent.getStringExtra("codeString");
                unitText.setText(imagePathIntent.getStringExtra("nameString"));

                roomCode = "";
                roomText.setText("");
            } else if (requestCode == 1004) {
                roomCode = imagePathIntent.getStringExtra("codeString");
                roomText.setText(imagePathIntent.getStringExtra("nameString"));

            }

        }
    }

    /**
     * Sends the selected project, building, unit and room codes, the identity type, lessor and
     * owner names and the encoded property certificate photo for house attestation.
     */
    public final void submitHouseInfo() {
        Gson gson = new Gson();
        Map<String, Object> resultMap = gson.fromJson(livenessResultJson, new TypeToken<Map<String, Object>>() {
        }.getType());

        showLoadingDialog("数据提交中...");
        FyzHouseInfoRequestModel requestModel = new FyzHouseInfoRequestModel();
        requestModel.setProjecteCode(projectCode);
        requestModel.setBuildingeCode(buildingCode);
        requestModel.setUniteCode(unitCode);
        requestModel.setRoomeCode(roomCode);
        requestModel.setAttestationType(identityType);
        requestModel.setLessor(lessorEdit.getText().toString());
        requestModel.setOwner(ownerEdit.getText().toString());
        requestModel.setWarrantPhoto(AppUtils.encodeImage(warrantPhotoPath));

        requestModel.setInterfaceVersion(19000101L);

        AppUtils.createApi(EstateApi.class).submitHouseAttestation(requestModel).enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(ApiResult response) {
                // The callback is untyped here, and the cast relies on the submitHouseAttestation
                // response being a SubmitHouseResultData.
                SubmitHouseResultData resultData = (SubmitHouseResultData) response;
                LogUtils.log(new Gson().toJson(resultData));

                // Each server callback closes the loading dialog opened before the request, on
                // both success and error paths.
                dismissLoadingDelayed();

                if (resultData.isOk()) {
                    // An OK response can still carry feedback "fail", which means the data check
                    // failed; only other feedback marks the house as submitted and stores the
                    // returned tableId.
                    if ("fail".equals(resultData.getFeedBack())) {
                        AppUtils.showMessage("信息核验失败，请检查！", null);
                    } else {
                        ownerSubmitted = true;
                        refreshViewState(false);

                        tableId = resultData.getTableId();
                    }
                } else {
                    AppUtils.showMessage(resultData.getInfo(), null);
                }
            }

            @Override
            public void onError(String s) {
                dismissLoadingDelayed();
                AppUtils.showMessage(s, null);
            }
        });
    }

    /**
     * Requests authorization with living type "owner"; on success it opens NotSqmmTiShiActivity
     * with the title text and closes this screen.
     */
    public final void requestOwnerAuthorization() {
        Gson gson = new Gson();
        Map<String, Object> resultMap = gson.fromJson(livenessResultJson, new TypeToken<Map<String, Object>>() {
        }.getType());

        showLoadingDialog("数据提交中...");
        SqmmRequestModel requestModel = new SqmmRequestModel();
        requestModel.setLivingType("owner");

        requestModel.setInterfaceVersion(19000101L);

        AppUtils.createApi(EstateApi.class).submitAuthorization(requestModel).enqueue(new ResponseCallback<ApiResult>() {
            @Override
            public void onSuccess(ApiResult response) {
                dismissLoadingDelayed();
                if (response.isOk()) {
                    NotSqmmTiShiActivity.start(getActivityContext(), "非业主认证");
                    finish();
                } else {
                    AppUtils.showMessage(response.getInfo(), null);
                }
            }

            @Override
            public void onError(String s) {
                dismissLoadingDelayed();
                AppUtils.showMessage(s, null);
            }
        });
    }

    //数据提交---认证
    public final void submitRealNameLiveness() {
        // Reports a passed real-name liveness check with the captured image path and tableId. On
        // success the real-name state becomes 2 and is saved, so refreshViewState shows the
        // completed panel with the manual verification message.
        LivenessResult resultData = new Gson().fromJson(livenessResultJson, LivenessResult.class);

        showLoadingDialog("数据提交中...");
        HuoTiJianCeRequestModel requestModel = new HuoTiJianCeRequestModel();
        requestModel.setTableId(tableId);
        requestModel.setLivingPhoto(resultData.getImagePath());
        requestModel.setLivingType("realName");//实名认证
        requestModel.setResult("success");
        requestModel.setInterfaceVersion(19000101L);

        AppUtils.createApi(EstateApi.class).submitLivingAttestation(requestModel).enqueue(new ResponseCallback<ApiResult>() {
            @Override
            public void onSuccess(ApiResult response) {
                dismissLoadingDelayed();
                if (response.isOk()) {
                    themeConfig.setRealNameState(2);
                    AccountStorage.getInstance().saveAccount(themeConfig);
                    refreshViewState(false);
                } else {
                    AppUtils.showMessage(response.getInfo(), null);
                }
            }

            @Override
            public void onError(String s) {
                dismissLoadingDelayed();
                AppUtils.showMessage(s, null);
            }
        });
    }

    //数据提交---租客
    public final void submitTenantLiveness() {
        // Reports a passed tenant liveness check with type "nonOwner". On success the tenant state
        // becomes 1 and is saved, so refreshViewState (real-name state still 1) shows the
        // waiting-for-owner panel.
        LivenessResult resultData = new Gson().fromJson(livenessResultJson, LivenessResult.class);

        showLoadingDialog("数据提交中...");
        HuoTiJianCeRequestModel requestModel = new HuoTiJianCeRequestModel();
        requestModel.setLivingType("nonOwner");
        requestModel.setTableId(tableId);
        requestModel.setLivingPhoto(resultData.getImagePath());
        requestModel.setResult("success");

        requestModel.setInterfaceVersion(19000101L);

        AppUtils.createApi(EstateApi.class).submitLivingAttestation(requestModel).enqueue(new ResponseCallback<ApiResult>() {
            @Override
            public void onSuccess(ApiResult response) {
                dismissLoadingDelayed();

                if (response.isOk()) {
                    themeConfig.setTenantState(1);
                    AccountStorage.getInstance().saveAccount(themeConfig);
                    refreshViewState(false);
                } else {
                    // On rejection a reusable prompt offers password authorization or going back;
                    // FeiYeAuthorizeClickListener handles its two buttons.
                    if (passwordDialog == null) {
                        passwordDialog = AppUtils.createLayoutDialog(R.layout.dialog_prompt_button, new int[]{R.id.btn_cancel, R.id.btn_ensure}, RenZhengFeiYeZhuActivity.this,
                                new FeiYeAuthorizeClickListener(RenZhengFeiYeZhuActivity.this));
                        passwordDialog.show();
                    } else {
                        passwordDialog.show();
                    }

                    ((ImageView) passwordDialog.findViewById(R.id.image1)).setImageResource(R.mipmap.sadface);
                    ((TextView) passwordDialog.findViewById(R.id.tv1)).setText("抱歉，人脸识别未通过！");
                    ((TextView) passwordDialog.findViewById(R.id.btn_cancel)).setText("密码授权");
                    ((TextView) passwordDialog.findViewById(R.id.btn_ensure)).setText("返回");
                }
            }

            @Override
            public void onError(String s) {
                dismissLoadingDelayed();
                AppUtils.showMessage(s, null);
            }
        });
    }

    /**
     * Static forwarder that lets the password dialog's listener pass the entered password to
     * submitPassword.
     */
    public static void submitAuthorizedPassword(RenZhengFeiYeZhuActivity renZhengFeiYeZhuActivity, String s) {
        renZhengFeiYeZhuActivity.submitPassword(s);
    }

    /**
     * Checks the authorization password against tableId with type "nonOwner". Success has the same
     * effect as a passed tenant liveness check (tenant state 1, saved, refreshed) and closes the
     * password dialog; failure shows the server message inside that dialog.
     */
    public final void submitPassword(String password) {
        Gson gson = new Gson();
        Map<String, Object> resultMap = gson.fromJson(livenessResultJson, new TypeToken<Map<String, Object>>() {
        }.getType());

        showLoadingDialog("数据提交中...");
        SqmmRequestModel requestModel = new SqmmRequestModel();
        requestModel.setLivingType("nonOwner");
        requestModel.setTableId(tableId);
        requestModel.setAuthorizedPwd(password);

        requestModel.setInterfaceVersion(19000101L);

        AppUtils.createApi(EstateApi.class).checkAuthorizationCode(requestModel).enqueue(new ResponseCallback<ApiResult>() {
            @Override
            public void onSuccess(ApiResult response) {
                System.out.println( "结果：" + new Gson().toJson(response));
                dismissLoadingDelayed();
                if (response.isOk()) {
                    themeConfig.setTenantState(1);
                    AccountStorage.getInstance().saveAccount(themeConfig);
                    refreshViewState(false);
                    AppUtils.dismissDialog(resultHelper.dialog);
                } else {
                    resultHelper.showError(response.getInfo());
                }
            }

            @Override
            public void onError(String s) {
                dismissLoadingDelayed();
                AppUtils.showMessage(s, null);
            }
        });
    }

    /**
     * 图片加载工具
     */
    public final void loadImage(String url, ImageView imageView) {
        AppUtils.loadImage(getActivityContext(), "file://" + url, imageView, 10, false, R.mipmap.img_default_head);
    }




}
