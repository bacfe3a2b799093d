/*
 * Runs the confirmation step of a suggestion submission: the user first passes a liveness check,
 * or falls back to an authorization password. A button click asks for storage permission, then
 * opens LivenessActivity with request code 1. onActivityResult parses the returned JSON. A passing
 * result fills requestBody and posts it, and FaceSubmitCallback handles the reply. Any other
 * result offers a retry or the password path. On the password path, showPasswordDialog,
 * PasswordInputListener and submitPassword lead to SqmmSubmitCallback. Those helpers and callbacks
 * reach this fragment's passwordDialog, tableId and config through the owner they are given.
 */
package app.suggestion.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.suggestion.api.SuggestionApi;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.PasswordDialog;
import app.ui.dialog2.LoadingDialogUtils;
import app.ui.dialog2.LogUtils;
import app.ui.dialog2.PermissionManager;
import app.ui.fragment.LazyLoadFragment;
import app.util.AppUtils;
import estate.network.api.EstateApi;

import com.valtatra.wz.R;
import com.valtatra.wz.business.renzheng.activity.LivenessActivity;
import com.valtatra.wz.business.renzheng.activity.NotSqmmTiShiActivity;
import com.valtatra.wz.business.renzheng.model.request.SqmmRequestModel;
import com.valtatra.wz.business.suggestion.body.FaceIdentifyRequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceAuthFragment extends LazyLoadFragment {
    // 基础数据
    public FaceIdentifyRequestBody requestBody = new FaceIdentifyRequestBody();
    /**
     * Sent as the table id by submitPassword. This class never assigns it, so the value is
     * whatever an outside caller stored, or 0 by default.
     */
    public long tableId;

    // 视图对象
    public Button faceButton;

    // 密码输入对话框
    public PasswordDialog passwordDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_suggestion_auth;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        // 导航至人脸识别界面
        faceButton = rootView.findViewById(R.id.face_button);
        // Taking a click to the liveness screen has two steps: the permission request, then the
        // launch inside onGranted.
        faceButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The grant or denial comes back through this fragment's
                        // onRequestPermissionsResult, which hands it to PermissionManager so that
                        // this callback fires.
                        PermissionManager.getInstance().requestPermissions(
                                FaceAuthFragment.this,
                                getActivity(),
                                PermissionManager.storagePermissions,
                                new PermissionManager.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        // Request code 1 is the only code onActivityResult acts
                                        // on, so any relaunch of the liveness check must use 1 as
                                        // well.
                                        LivenessActivity.startFromFragment(
                                                FaceAuthFragment.this, 1
                                        );
                                    }

                                    // A denial leaves the screen unchanged, with no message and no
                                    // navigation.
                                    @Override
                                    public void onDenied() {
                                    }
                                }
                        );
                    }
                }
        );
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onActivityResult(
            int requestCode, int resultCode, Intent data) {
        // A resultCode of -1 is Activity.RESULT_OK. A cancelled check, another request code, or
        // null data falls through with no reaction.
        if (requestCode == 1) {
            if (resultCode == -1) {
                if (data != null) {
                    String faceResult = data.getStringExtra("result");

                    try {
                        // A malformed result string, or a missing resultcode, result or imagePath
                        // key, throws JSONException. The catch below only logs it, so the user
                        // sees no dialog.
                        JSONObject jsonResult = new JSONObject(faceResult);
                        int code = jsonResult.getInt("resultcode");

                        // Success is only a resultcode equal to
                        // R.string.liveness_success. Any other value goes to the
                        // retry-or-password dialog.
                        if (code == R.string.liveness_success) {
                            // 人脸识别通过
                            requestBody.setLivingType("suggestSubmit");
                            // Copies the liveness output into the shared requestBody: the JSON
                            // "result" field, and "imagePath" as the living photo.
                            requestBody.setResult(jsonResult.getString("result"));
                            requestBody.setLivingPhoto(jsonResult.getString("imagePath"));

                            // FaceSubmitCallback dismisses this loading indicator in both
                            // onSuccess and onError.
                            LoadingDialogUtils.showLoading(getContext(), R.string.loading);
                            // Each submission creates a fresh SuggestionApi instance and enqueues
                            // the call asynchronously. The callback holds this fragment as its
                            // owner.
                            AppUtils.createApi(SuggestionApi.class)
                                    .livingAttestation(requestBody)
                                    .enqueue(new FaceSubmitCallback(this));
                        } else {
                            // 人脸识别未通过，提示重新认证或密码授权
                            String errorMessage = "抱歉，您的人脸识别未通过，您可以重新进行检测，也可以通过密码授权进行确认（密码是指注册时由您设置并经由社区居委会审核的密码或您在\"我的\"-\"我的授权码\"中设置的密码）";
                            // Each choice dismisses the dialog first. the second button opens password
                            // entry; the first relaunches the liveness check with request code 1.
                            ConfirmDialog dialog = new ConfirmDialog(
                                    getContext(),
                                    R.layout.dialog_confirm,
                                    errorMessage,
                                    "重新识别",
                                    "密码授权",
                                    new ConfirmDialog.ConfirmCallback(){
                                        @Override
                                        public void onSecondClick(DialogInterface dialog) {
                                            dialog.dismiss();
                                            // Passes this fragment as the owner, so the password
                                            // dialog is stored on this fragment's passwordDialog
                                            // field.
                                            showPasswordDialog(FaceAuthFragment.this);
                                        }

                                        @Override
                                        public void onFirstClick(DialogInterface dialog) {
                                            dialog.dismiss();
                                            LivenessActivity.startFromFragment(
                                                    FaceAuthFragment.this, 1
                                            );
                                        }

                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                        }}
                            );
                            // The wrapper's underlying dialog object is the one shown.
                            AppUtils.showDialog(dialog.dialog);
                        }
                    } catch (JSONException jE) {
                        // Only the exception message is logged. The screen stays as it was and the
                        // user can tap the button again.
                        LogUtils.log(jE.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Without this forwarding, the PermissionCallback passed in initViews never gets onGranted
        // or onDenied.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * A null owner.config makes this a no-op. An existAuthorize of 1 opens a six-digit password
     * dialog and stores it in owner.passwordDialog, because PasswordInputListener and
     * SqmmSubmitCallback read it from there. Any other value opens NotSqmmTiShiActivity with an
     * empty string instead.
     */
    public static void showPasswordDialog(FaceAuthFragment owner) {
        if (owner.config != null) {
            if (owner.config.getExistAuthorize() == 1) {
                // 存在 “我的授权码”
                owner.passwordDialog = new PasswordDialog(
                        owner.getContext(),
                        "请输入授权密码",
                        6,
                        false,
                        new PasswordInputListener(owner)
                );
                AppUtils.showDialog(owner.passwordDialog.dialog);
            } else {
                // 不存在 “我的授权码”
                NotSqmmTiShiActivity.start(owner.getContext(), "");
            }
        }
    }

    /**
     * Builds the password-check request from owner.tableId and the entered password. It uses the
     * same "suggestSubmit" living type as the face path. SqmmSubmitCallback dismisses the loading
     * indicator shown first.
     */
    public static void submitPassword(FaceAuthFragment owner, String password) {
        LoadingDialogUtils.showLoading(owner.getContext(), R.string.loading);

        SqmmRequestModel requestBody = new SqmmRequestModel();
        requestBody.setInterfaceVersion(19000101L);
        requestBody.setTableId(owner.tableId);
        requestBody.setAuthorizedPwd(password);
        requestBody.setLivingType("suggestSubmit");

        AppUtils.createApi(EstateApi.class)
                .checkAuthorizationCode(requestBody)
                .enqueue(new SqmmSubmitCallback(owner));
    }
}
