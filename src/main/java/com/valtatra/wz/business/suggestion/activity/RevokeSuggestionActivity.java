/*
 * Lets the user withdraw a suggestion by entering a reason and a signature, then submitting both
 * with the suggestion's table id. The same screen also starts a liveness (face) check. Its result
 * comes back through onActivityResult under request code 1. On failure the user can retry or fall
 * back to an authorization password, which verifyPassword sends to the server. Signature results
 * arrive under request code 2 and fill signBase64, which submit requires alongside reason. The
 * static helpers hand the activity's context and loading control to the separate listener and
 * callback classes that receive this activity.
 */
package com.valtatra.wz.business.suggestion.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.util.AppUtils;
import estate.network.api.EstateApi;
import app.suggestion.api.SuggestionApi;
import app.suggestion.listener.RevokeSuggestionLivenessCallback;
import app.suggestion.listener.RevokeSuggestionPasswordListener;
import app.suggestion.listener.RevokeSuggestionRequestCallback;
import app.suggestion.listener.RevokeSuggestionSignClickListener;
import app.suggestion.listener.RevokeSuggestionSubmitCallback;
import app.suggestion.listener.RevokeSuggestionTextWatcher;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.PasswordDialog;
import app.ui.dialog2.LoadingDialogUtils;
import app.ui.dialog2.LogUtils;
import app.ui.dialog2.PermissionManager;
import com.valtatra.wz.R;
import com.valtatra.wz.business.renzheng.activity.LivenessActivity;
import com.valtatra.wz.business.renzheng.activity.NotSqmmTiShiActivity;
import com.valtatra.wz.business.renzheng.model.request.SqmmRequestModel;
import com.valtatra.wz.business.suggestion.body.FaceIdentifyRequestBody;
import com.valtatra.wz.business.suggestion.body.RevokeSuggestionRequestBody;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：撤回倡议
 */
public class RevokeSuggestionActivity extends BaseTitleActivity implements View.OnClickListener {

    public TextView tipText;
    public ImageView backImage;
    public ViewFlipper flipper;

    public TextView reasonLabel;
    public EditText reasonInput;
    // 撤回原因
    public String reason;

    public TextView signLabel;
    public ImageView signImage;
    public TextView signHint;

    /**
     * Both buttons route to this activity's onClick, which tells them apart by view id.
     */
    public Button submitButton, faceButton;

    // 密码弹框
    public PasswordDialog passwordDialog;
    // 签字图片Base64
    public String signBase64;
    // 其他参数
    public long tableId;
    /**
     * tableId and name come from the "id" and "name" extras put there by start. tableId falls back
     * to 0 when the extra is absent and identifies the suggestion in the revoke, password and
     * liveness requests.
     */
    public String name;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_revoke_suggestion;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.revoke_suggestion));
        initViews();

        submitButton.setOnClickListener(this);
        faceButton.setOnClickListener(this);

        // The watcher is given this activity. Submit checks the reason field, not the EditText
        // text, so that field must stay in step with the input.
        reasonInput.addTextChangedListener(new RevokeSuggestionTextWatcher(this));
        // Tapping the signature area is handled by a listener that receives this activity; the
        // signature result is read back under request code 2 in onActivityResult.
        signImage.setOnClickListener(new RevokeSuggestionSignClickListener(this));
        tableId = getIntent().getLongExtra("id", 0);
        name = getIntent().getStringExtra("name");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are forwarded to the PermissionManager singleton, the same instance the
        // face button asks for storage permission through.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    public void initViews() {
        tipText = findViewById(R.id.tipsLabel);
        // The tip label starts hidden; nothing else in this class shows it again.
        tipText.setVisibility(View.GONE);
        backImage = findViewById(R.id.tabIcon1);
        reasonLabel = findViewById(R.id.tabText2);
        reasonInput = findViewById(R.id.reasonInput);
        signLabel = findViewById(R.id.signLabel);
        signImage = findViewById(R.id.signImage);
        signHint = findViewById(R.id.signHint);
        submitButton = findViewById(R.id.submitButton);
        faceButton = findViewById(R.id.faceButton);
        flipper = findViewById(R.id.revokeFlipper);
    }

    /**
     * 启动撤回倡议界面
     *
     * @param id       倡议Id
     * @param name     倡议名称
     * @param callback 请求码
     */
    public static void start(Context context, long id, String name, int callback) {
        Intent intent = new Intent(context, RevokeSuggestionActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        // When started from an Activity, callback is the request code the caller's
        // onActivityResult will see.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, callback);
        } else {
            // A non-Activity context cannot receive a result, so it starts a plain activity, which
            // Android requires to carry FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitButton:
                // Validation runs in order: reason first, then signature. The first missing one
                // shows its toast and stops, so no request is sent unless both are non-empty.
                if (TextUtils.isEmpty(reason)) {
                    AppUtils.showToast("请输入撤回原因", null);
                    return;
                }

                if (TextUtils.isEmpty(signBase64)) {
                    AppUtils.showToast("请点击签字区签字", null);
                    return;
                }
                // 请求撤回后台
                showLoading();
                // The request carries tableId, reason and the signature as Base64. Its outcome,
                // including dismissing the loading shown above, is handled by
                // RevokeSuggestionRequestCallback.
                RevokeSuggestionRequestBody body = new RevokeSuggestionRequestBody(tableId, reason, signBase64);
                AppUtils.createApi(SuggestionApi.class)
                        .revokeSuggestion(body)
                        .enqueue(new RevokeSuggestionRequestCallback(this));
                break;
            case R.id.faceButton:
                // Liveness starts only after storage permission is granted. The result returns
                // here under request code 1.
                PermissionManager.getInstance().requestPermissions(this, PermissionManager.storagePermissions, new PermissionManager.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        LivenessActivity.startForResult(contextForPermission(RevokeSuggestionActivity.this), 1);
                    }

                    @Override
                    public void onDenied() {

                    }
                });
                break;
        }
    }

    // 供监听器类调用的访问方法
    public static void hideLoading(RevokeSuggestionActivity activity) {
        // Both hide helpers call dismissLoadingDelayed; they only give listener classes a way in
        // to the protected loading control.
        activity.dismissLoadingDelayed();
    }

    public static void hideLoadingOnSubmit(RevokeSuggestionActivity context) {
        context.dismissLoadingDelayed();
    }

    /**
     * Every contextFor helper returns the same getActivityContext() value.
     */
    public static Context contextForPassword(RevokeSuggestionActivity activity) {
        return activity.getActivityContext();
    }

    public static Context contextForSubmit(RevokeSuggestionActivity activity) {
        return activity.getActivityContext();
    }

    public static Context contextForLiveness(RevokeSuggestionActivity activity) {
        return activity.getActivityContext();
    }

    public static Context contextForSign(RevokeSuggestionActivity activity) {
        return activity.getActivityContext();
    }

    public static Context contextForPermission(RevokeSuggestionActivity activity) {
        return activity.getActivityContext();
    }

    public static Context contextForDialog(RevokeSuggestionActivity activity) {
        return activity.getActivityContext();
    }

    /**
     * 校验密码
     *
     * @param pwd      密码
     */
    public static void verifyPassword(RevokeSuggestionActivity activity, String pwd) {
        // Shows the submitting dialog, then checks the password against the server for this
        // suggestion's tableId. The response is handled by RevokeSuggestionSubmitCallback.
        LoadingDialogUtils.showLoading(contextForPassword(activity), R.string.submitting);
        SqmmRequestModel model = new SqmmRequestModel();
        model.setInterfaceVersion(19000101L);
        model.setTableId(activity.tableId);
        model.setAuthorizedPwd(pwd);
        // This living type matches the one sent with the face-check body, tying both confirmation
        // paths to the same revoke operation.
        model.setLivingType("suggestAfRevoke");
        AppUtils.createApi(EstateApi.class)
                .checkAuthorizationCode(model)
                .enqueue(new RevokeSuggestionSubmitCallback(activity));
    }

    /**
     * 弹出密码窗体
     */
    public static void showPasswordDialog(RevokeSuggestionActivity activity) {
        // 判断用户是否有设置授权码
        if (activity.themeConfig == null) {
            // Without a theme config the method returns silently and no dialog appears.
            return;
        }
        // existAuthorize == 1 means a password prompt opens. Any other value sends the user to
        // NotSqmmTiShiActivity under the revoke title.
        if (activity.themeConfig.getExistAuthorize() == 1) {
            activity.passwordDialog = new PasswordDialog(contextForDialog(activity), "请输入授权密码", 6, false, new RevokeSuggestionPasswordListener(activity));
            AppUtils.showDialog(activity.passwordDialog.dialog);
        } else {
            NotSqmmTiShiActivity.start(contextForDialog(activity), activity.getString(R.string.revoke_suggestion));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 is used both by the face button and by the retry button of the
            // failure dialog below.
            case 1:
                // 活体认证
                if (resultCode == RESULT_OK && data != null) {
                    String result = data.getStringExtra("result");
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getInt throws JSONException if "resultcode" is missing. The catch below
                        // only logs it, so the user sees no dialog in that case.
                        int code = jsonObject.getInt("resultcode");
                        switch (code) {
                            // Only a resultcode equal to the liveness_success resource value goes
                            // to the server. Any other code falls through to the failure dialog.
                            case R.string.liveness_success:
                                FaceIdentifyRequestBody body = new FaceIdentifyRequestBody();
                                body.setTableId(tableId);
                                body.setLivingType("suggestAfRevoke");
                                body.setResult(jsonObject.getString("result"));
                                body.setLivingPhoto(jsonObject.getString("imagePath"));
                                // The loading dialog is shown before the attestation call;
                                // RevokeSuggestionLivenessCallback receives the response.
                                LoadingDialogUtils.showLoading(getActivityContext(), R.string.submitting);
                                AppUtils.createApi(SuggestionApi.class)
                                        .livingAttestation(body)
                                        .enqueue(new RevokeSuggestionLivenessCallback(this));
                                break;
                            default:
                                // The first button ("重新识别") reruns liveness under request code 1.
                                // The second ("密码授权") closes this dialog and opens the password
                                // path through showPasswordDialog.
                                ConfirmDialog dialog = new ConfirmDialog(getActivityContext(), R.mipmap.dialog_fail_icon, "抱歉，您的人脸识别未通过，您可以重新进行检测，也可以通过密码授权进行确认（密码是指注册时由您设置并经由社区居委会审核的密码或您在\"我的\"-\"我的授权码\"中设置的密码）", "重新识别", "密码授权", new ConfirmDialog.ConfirmCallback() {
                                    @Override
                                    public void onSecondClick(DialogInterface dialogInterface) {
                                        dialogInterface.dismiss();
                                        showPasswordDialog(RevokeSuggestionActivity.this);
                                    }

                                    @Override
                                    public void onFirstClick(DialogInterface dialogInterface) {
                                        dialogInterface.dismiss();
                                        LivenessActivity.startForResult(contextForDialog(RevokeSuggestionActivity.this), 1);
                                    }

                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {

                                    }
                                });
                                AppUtils.showDialog(dialog.dialog);
                                break;
                        }
                    } catch (JSONException e) {
                        // A malformed result is only logged; the screen stays as it was.
                        LogUtils.log(e.getMessage());
                    }
                }
                break;
            case 2:
                // 签字板返回数据
                if (resultCode == RESULT_OK && data != null) {
                    // The Base64 string stored here is what submit checks, and it is also decoded
                    // for preview. The hint is hidden once a signature exists.
                    signBase64 = data.getStringExtra("base64");
                    signImage.setImageBitmap(AppUtils.base64ToBitmap(signBase64));
                    signHint.setVisibility(View.GONE);
                }
                break;
        }
    }
}
