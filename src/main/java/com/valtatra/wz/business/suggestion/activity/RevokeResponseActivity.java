/*
 * Collects what is needed to revoke a suggestion response and submits it. It gathers a reason, a
 * handwritten signature (returned under request code 2 as a "base64" extra) and an identity check.
 * The identity check is either face liveness (request code 1) or, as a fallback, an authorization
 * password. The submit button requires a non-empty reason and signature before it calls
 * revokeResponse. The face button first requests storage permission and then starts
 * LivenessActivity. A passing liveness result is sent to livingAttestation; a failing one offers a
 * retry or the password dialog. The static showPasswordDialog and submitAuthorizedPassword take
 * the activity as a parameter and read or write its fields. The listeners and callbacks created
 * here are also handed this activity.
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

import app.suggestion.listener.RevokeResponseLivenessCallback;
import app.suggestion.listener.RevokeResponsePasswordListener;
import app.suggestion.listener.RevokeResponseRequestCallback;
import app.suggestion.listener.RevokeResponseSignClickListener;
import app.suggestion.listener.RevokeResponseSubmitCallback;
import app.suggestion.listener.RevokeResponseTextWatcher;
import app.suggestion.api.SuggestionApi;
import app.account.model.AccountModel;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.PasswordDialog;
import app.ui.dialog2.LogUtils;
import app.ui.dialog2.LoadingDialogUtils;
import app.ui.dialog2.PermissionManager;
import estate.network.api.EstateApi;

import com.valtatra.wz.R;
import com.valtatra.wz.business.renzheng.activity.LivenessActivity;
import com.valtatra.wz.business.renzheng.activity.NotSqmmTiShiActivity;
import com.valtatra.wz.business.renzheng.model.request.SqmmRequestModel;
import com.valtatra.wz.business.suggestion.body.FaceIdentifyRequestBody;
import com.valtatra.wz.business.suggestion.body.RevokeResponseRequestBody;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import app.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 撤回建议响应界面
 */
public class RevokeResponseActivity extends BaseTitleActivity implements View.OnClickListener {

    public ImageView ivFace;
    public TextView tvFaceHint;
    public EditText etReason;
    public TextView tvReasonCount;
    public ImageView ivSignature;
    public TextView tvSignHint;
    public Button btnSubmit;
    public Button btnFace;
    public ViewFlipper viewFlipper;

    public String itemName;
    /**
     * Filled from the signature result under request code 2. Submit refuses to run while it is
     * empty.
     */
    public String signatureBase64;
    /**
     * Checked for emptiness at submit. It is the only reason value sent in the revoke request, not
     * etReason's text read directly.
     */
    public String reason;
    /**
     * Set by showPasswordDialog when the account has an authorization password.
     */
    public PasswordDialog passwordDialog;
    public long suggestionId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_revoke_response;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.drawable.global_title_bar_color_trans);
        setTitle(getString(R.string.revoke_response));
        initViews();

        btnSubmit.setOnClickListener(this);
        btnFace.setOnClickListener(this);

        // The text watcher and signature click listener both receive this activity, so they can
        // reach its fields and views.
        etReason.addTextChangedListener(new RevokeResponseTextWatcher(RevokeResponseActivity.this));
        ivSignature.setOnClickListener(new RevokeResponseSignClickListener(this));

        // Both extras are written by start. A missing id falls back to 0.
        suggestionId = getIntent().getLongExtra("id", 0L);
        itemName = getIntent().getStringExtra("name");
    }

    public void initViews() {
        ivFace = findViewById(R.id.iv_face);
        tvFaceHint = findViewById(R.id.tv_face_hint);
        etReason = findViewById(R.id.et_reason);
        tvReasonCount = findViewById(R.id.tv_reason_count);
        ivSignature = findViewById(R.id.iv_signature);
        tvSignHint = findViewById(R.id.tv_sign_hint);
        btnSubmit = findViewById(R.id.btn_submit);
        btnFace = findViewById(R.id.btn_face);
        viewFlipper = findViewById(R.id.view_flipper);
    }

    /**
     * When the context is an Activity, the result comes back to it under requestCode. Otherwise,
     * NEW_TASK is needed to start from a non-Activity context, and no result is delivered.
     */
    public static void start(Context context,
                             long suggestionId,
                             String suggestionName,
                             int requestCode) {

        Intent intent = new Intent(context, RevokeResponseActivity.class);
        intent.putExtra("id", suggestionId);
        intent.putExtra("name", suggestionName);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 matches every LivenessActivity.startForResult call in this class. Code 2 carries
        // the signature image.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK && data != null) {
                    // The "result" extra is parsed as JSON that holds "resultcode", "result" and
                    // "imagePath" keys.
                    String result = data.getStringExtra("result");
                    try {
                        JSONObject object = new JSONObject(result);

                        if (object.getInt("resultcode") == R.string.liveness_success) {

                            // The liveness request is tied to this suggestion through tableId and
                            // uses the same "suggestRevoke" living type as the password path.
                            FaceIdentifyRequestBody request = new FaceIdentifyRequestBody();

                            request.setTableId(suggestionId);
                            request.setLivingType("suggestRevoke");
                            request.setResult(object.getString("result"));
                            request.setLivingPhoto(object.getString("imagePath"));

                            // Loading stays up until RevokeResponseLivenessCallback, which
                            // receives this activity, handles the response.
                            LoadingDialogUtils.showLoading(getActivityContext(), R.string.authenticating);
                            SuggestionApi api = AppUtils.create(SuggestionApi.class);
                            api.livingAttestation(request).enqueue(new RevokeResponseLivenessCallback(RevokeResponseActivity.this));
                        } else {
                            // On a failed check, the first button retries liveness with request
                            // code 1. The second dismisses the dialog and goes to the password
                            // flow.
                            ConfirmDialog dialog = new ConfirmDialog(getActivityContext(), R.drawable.ic_warm_tips,
                                    "抱歉，您的人脸识别未通过，您可以重新进行检测，也可以通过密码授权进行确认（密码是指注册时由您设置并经由社区居委会审核的密码或您在\"我的\"-\"我的授权码\"中设置的密码）", "重新识别", "密码授权", new ConfirmDialog.ConfirmCallback() {
                                @Override
                                public void onSecondClick(DialogInterface dialog) {
                                    dialog.dismiss();
                                    RevokeResponseActivity.showPasswordDialog(RevokeResponseActivity.this);
                                }

                                @Override
                                public void onFirstClick(DialogInterface dialog) {
                                    dialog.dismiss();
                                    LivenessActivity.startForResult(getActivityContext(), 1);
                                }

                                @Override
                                public void onDismiss(DialogInterface dialog) {

                                }
                            });
                            AppUtils.showDialog(dialog.dialog);
                        }
                    } catch (JSONException e) {
                        LogUtils.log(e.getMessage());
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK && data != null) {
                    // Keeps the base64 text for submission and shows the decoded image. The hint
                    // is hidden once a signature exists.
                    signatureBase64 = data.getStringExtra("base64");
                    ivSignature.setImageBitmap(AppUtils.decodeBase64(signatureBase64));
                    tvSignHint.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The reason is checked before the signature, so with both missing the user sees
                // only the reason prompt.
                if (TextUtils.isEmpty(reason)) {
                    AppUtils.showToast("请输入撤回原因", null);
                    return;
                }

                if (TextUtils.isEmpty(signatureBase64)) {
                    AppUtils.showToast("请点击签字区签字", null);
                    return;
                }
                // Loading is shown before the request. RevokeResponseRequestCallback gets this
                // activity to handle the outcome.
                showLoading();
                SuggestionApi api = AppUtils.create(SuggestionApi.class);
                api.revokeResponse(new RevokeResponseRequestBody(suggestionId, reason, signatureBase64))
                        .enqueue(new RevokeResponseRequestCallback(RevokeResponseActivity.this));
                break;
            case R.id.btn_face:

                // Liveness starts only after storage permission is granted. A denial is ignored
                // with no feedback.
                PermissionManager.getInstance().requestPermissions(this, PermissionManager.storagePermissions,
                        new PermissionManager.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                LivenessActivity.startForResult(getActivityContext(), 1);
                            }

                            @Override
                            public void onDenied() {

                            }
                        });
                break;
            default:
        }
    }

    /**
     * 授权密码弹窗
     */
    public static void showPasswordDialog(RevokeResponseActivity activity) {

        // Nothing is shown when themeConfig is null.
        AccountModel accountModel = activity.themeConfig;
        if (accountModel != null) {
            // When getExistAuthorize is 1, a password dialog is shown whose listener receives this
            // activity. Any other value opens the notice screen instead of a dialog.
            if (accountModel.getExistAuthorize() == 1) {
                activity.passwordDialog = new PasswordDialog(activity.getActivityContext(),
                        "请输入授权密码", 6, false, new RevokeResponsePasswordListener(activity));
                AppUtils.showDialog(activity.passwordDialog.dialog);
            } else {
                NotSqmmTiShiActivity.start(activity.getActivityContext(), activity.getString(R.string.revoke_response));
            }
        }
    }

    /**
     * 授权密码
     *
     * @param activity 当前界面
     * @param authorizedPwd 密码
     */
    public static void submitAuthorizedPassword(RevokeResponseActivity activity, String authorizedPwd) {

        // Builds a password check with the same tableId and "suggestRevoke" type as the liveness
        // request. It is sent through EstateApi, and RevokeResponseSubmitCallback handles the
        // result.
        LoadingDialogUtils.showLoading(activity.getActivityContext(), R.string.authenticating);
        SqmmRequestModel request = new SqmmRequestModel();
        request.setInterfaceVersion(19000101L);
        request.setTableId(activity.suggestionId);
        request.setAuthorizedPwd(authorizedPwd);
        request.setLivingType("suggestRevoke");
        //发起请求，授权密码认证
        AppUtils.create(EstateApi.class).checkAuthorizationCode(request).enqueue(new RevokeResponseSubmitCallback(activity));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so PermissionManager can call the onGranted or onDenied
        // callback registered in onClick.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

}
