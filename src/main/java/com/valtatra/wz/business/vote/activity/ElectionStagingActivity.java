/*
 * Shows the candidates a voter has ticked in an owners' committee election, takes a handwritten
 * signature and sends the vote with that signature to the investigation service. Launch data
 * arrives as intent extras written by start and read in onCreate. onClick opens SignActivity and
 * sends the vote. onActivityResult stores the returned signature or, for a face check result,
 * sends a face-check request or opens a retry dialog. That dialog can start the face check again
 * or fall back to an authorization password checked through the estate service. The fields
 * signature, selectList and tableId carry state between these steps, and the dialog field holds
 * one popup at a time.
 */
package com.valtatra.wz.business.vote.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import app.ui.dialog.PasswordDialog;
import app.ui.dialog2.MainHandlerHolder;
import app.ui.dialog2.PermissionManager;
import app.vote.listener.ElectionStagingCallback;
import app.vote.listener.ElectionStagingFaceCheckCallback;
import app.vote.listener.ElectionStagingLivenessClickListener;
import app.vote.listener.ElectionStagingSubmitCallback;
import estate.network.api.EstateApi;
import vote.investigation.api.InvestigationApi;

import com.valtatra.wz.R;
import com.valtatra.wz.business.home.activity.HomeActivity;
import com.valtatra.wz.business.renzheng.activity.LivenessActivity;
import com.valtatra.wz.business.renzheng.activity.NotSqmmTiShiActivity;
import com.valtatra.wz.business.renzheng.model.request.SqmmRequestModel;
import com.valtatra.wz.business.vote.adapter.ElectionStagingAdapter;
import com.valtatra.wz.business.vote.model.ElectionGoHandleModel;
import com.valtatra.wz.business.vote.model.ElectionSignRequestModel;
import com.valtatra.wz.business.vote.model.FaceCheckRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 选举确认
 */
public class ElectionStagingActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * Step panels for the two stages: the re-sign button hides signedLayout, shows unsignedLayout
     * and restyles the step icons and the step label.
     */
    public LinearLayout signedLayout;
    public ImageView signedIcon;
    public TextView signedText;
    public LinearLayout unsignedLayout;
    public ImageView unsignedIcon;
    public TextView unsignedText;
    public View divider;
    public TextView tipView;
    public RecyclerView recyclerView;
    public ElectionStagingAdapter adapter;
    public TextView finishButton;
    public TextView reSignButton;
    public TextView emptyView;
    public ImageView signPreview;
    public TextView signHint;
    public TextView submitButton;
    public View livenessButton;
    /**
     * Read from the "list" extra in onCreate; stays null when the activity has no intent, and the
     * extra may itself be absent.
     */
    public List<ElectionGoHandleModel.CandiDataBean> candidates;
    /**
     * Candidate codes, as strings, sent as the vote selection; onCreate adds the code of each
     * candidate passed in and nothing here removes any, so it is empty when no candidates arrive.
     */
    public List<String> selectList;
    /**
     * Base64 signature image from SignActivity; null until the first result with request code
     * 2000, and the submit click refuses to send while it is null or empty.
     */
    public String signature;
    /**
     * totalNum, totalMax and checkNum are only used to build the tip text in onCreate.
     */
    public int totalNum = 0;
    public int totalMax = 0;
    public int checkNum = 0;
    public String ownerVoteOpinCode = "";
    /**
     * Must hold a decimal long, possibly padded with spaces, because the submit click and the face
     * check both call Long.parseLong(tableId.trim()); getStringExtra replaces the "" default and
     * returns null when the extra is missing.
     */
    public String tableId = "";
    public String tipHtml = "";
    /**
     * Text shown by showSuccessDialog; onCreate swaps it for the edited-vote wording when pageType
     * is 1.
     */
    public String successMessage = "您的选举投票已成功！在投票有效期内，您可以通过修改投票来修改您的投票选择";

    // mPageType=1为修改投票页面进入
    public int pageType;
    public int status;
    /**
     * Shared by the success dialog and the face-retry dialog; each show method dismisses whatever
     * this holds before building a new one, so at most one of them is open.
     */
    public Dialog dialog;

    /**
     * Kept in a field so the confirm callback can reach its errorView to report a short password.
     */
    public PasswordDialog passwordDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.app_base_header_bg);
        setTitle("业委会委员选举");
        {
            signedLayout = findViewById(R.id.layout_signed);
            signedIcon = findViewById(R.id.iv_signed_icon);
            signedText = findViewById(R.id.tv_signed);

            unsignedLayout = findViewById(R.id.layout_unsigned);
            unsignedIcon = findViewById(R.id.iv_unsigned_icon);
            unsignedText = findViewById(R.id.tv_unsigned);

            divider = findViewById(R.id.view_divider);

            tipView = findViewById(R.id.base_tip);

            recyclerView = findViewById(R.id.base_recyclerview);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            // A RecyclerView lays out no rows without a layout manager, so this is set before the
            // adapter is attached.
            recyclerView.setLayoutManager(mLayoutManager);

            finishButton = findViewById(R.id.tv_submit);
            reSignButton = findViewById(R.id.tv_btn_sign);
            emptyView = findViewById(R.id.base_tip_empty);
            finishButton.setOnClickListener(this);
            reSignButton.setOnClickListener(this);

            signPreview = findViewById(R.id.iv_sign_preview);
            signHint = findViewById(R.id.base_tip_tv);
            submitButton = findViewById(R.id.tv_submit_sign);

            signPreview.setOnClickListener(this);
            submitButton.setOnClickListener(this);

            livenessButton = findViewById(R.id.liveness_icon);
            // The liveness listener receives this activity so it can start the face check for it.
            livenessButton.setOnClickListener(new ElectionStagingLivenessClickListener(this));
        }

        selectList = new ArrayList<>();
        selectList.clear();

        Intent intent = getIntent();
        if(intent != null) {
            // Unchecked cast that works because start puts the same list in as a Serializable
            // under the same key.
            candidates = (List<ElectionGoHandleModel.CandiDataBean>) intent.getSerializableExtra("list");
            pageType = intent.getIntExtra("mPageType", 0);
            if(pageType == 1){
                successMessage = "修改选举成功！在投票有效期内，您可以通过修改投票来修改您的投票选择！";
            }
            tableId = intent.getStringExtra("tableId");
            ownerVoteOpinCode = intent.getStringExtra("ownerVoteOpinCode");
            totalNum = intent.getIntExtra("totalNum", 0);
            totalMax = intent.getIntExtra("totalMax", 0);
            checkNum = intent.getIntExtra("checkNum", 0);

            // Blue-highlighted numbers are spliced into HTML: with totalNum 9, totalMax 5 and
            // checkNum 3 the text reads "本次9选5 … 已勾选以下3位候选人", and Html.fromHtml turns the font
            // tags into colour spans.
            tipHtml = "温馨提示:本次<font color=\"#00A0E9\">"
                    + totalNum
                    + "</font>选<font color=\"#00A0E9\">"
                    + totalMax
                    + "</font>的业委会选举过程中,您已勾选以下<font color=\"#00A0E9\">"
                    + checkNum
                    + "</font>位候选人,如需修改您的选举意见,请点击下方“上一步”按钮重新勾选候选人！";
            tipView.setText(Html.fromHtml(tipHtml));

            // With a null or empty list the empty view shows, no adapter is set and selectList
            // stays empty.
            if (candidates != null && candidates.size() > 0) {
                emptyView.setVisibility(View.GONE);
                adapter = new ElectionStagingAdapter(R.layout.election_staging_item, candidates);
                recyclerView.setAdapter(adapter);
                // 默认勾选所有选项
                for (int i = 0; i < candidates.size(); i++) {
                    // Appending "" turns the code into a string whatever type getCode returns.
                    selectList.add(candidates.get(i).getCode() + "");
                }
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_election_staging;
    }

    /**
     * Extra keys written here must match the names onCreate reads; the candidate list must be
     * serializable, such as an ArrayList.
     */
    public static void start(Context context, List<ElectionGoHandleModel.CandiDataBean> candidates, String tableId, String ownerVoteOpinCode, int totalNum, int totalMax, int checkNum, int mPageType) {
        Intent intent = new Intent(context, ElectionStagingActivity.class);
        // A context that is not an Activity cannot start one without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("list", (Serializable) candidates);
        intent.putExtra("tableId", tableId);
        intent.putExtra("ownerVoteOpinCode", ownerVoteOpinCode);
        intent.putExtra("totalNum", totalNum);
        intent.putExtra("totalMax", totalMax);
        intent.putExtra("checkNum", checkNum);
        intent.putExtra("mPageType", mPageType);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sign_preview:
                // Request code 2000 is the one onActivityResult treats as a returned signature.
                startActivityForResult(SignActivity.createIntent(view.getContext()), 2000);
                break;
            case R.id.tv_submit_sign:
                if (TextUtils.isEmpty(signature)) {
                    AppUtils.showToast("请点击空白签字", null);
                    return;
                }
                showLoading();
                ElectionSignRequestModel requestModel = new ElectionSignRequestModel();
                // Long.parseLong throws NumberFormatException here on a null or non-numeric table
                // id, after the loading indicator is already showing.
                requestModel.setTableId(Long.parseLong(tableId.trim()));
                requestModel.setOwnerVoteOpinCode(ownerVoteOpinCode);
                requestModel.setSelectList(selectList);
                requestModel.setAutograph(signature);
                requestModel.setInterfaceVersion(19000101L);
                // The submit callback receives this activity and handles the reply; this method
                // returns without waiting.
                AppUtils.createService(InvestigationApi.class).submitElection(requestModel).enqueue(new ElectionStagingSubmitCallback(ElectionStagingActivity.this));
                break;
            case R.id.tv_submit:
                // Closing returns to the previous screen, which the tip text calls the
                // previous-step button for re-ticking candidates.
                finish();
                break;
            case R.id.tv_btn_sign:
                signedLayout.setVisibility(View.GONE);
                unsignedLayout.setVisibility(View.VISIBLE);
                signedIcon.setImageResource(R.mipmap.vote_step_2_n);
                signedText.setBackgroundResource(R.mipmap.base_sign_btn_bg3);
                unsignedIcon.setBackgroundResource(R.mipmap.vote_step_3_h);
                signedText.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, a missing intent or a preview view not yet set up ends handling with
        // no change.
        if (resultCode != RESULT_OK || data == null || signPreview == null) {
            return;
        } else {
            if(requestCode == 2000) {
                String base64 = data.getStringExtra("base64");
                if (!TextUtils.isEmpty(base64)) {
                    // The bitmap is decoded to the preview's measured size so it fills the
                    // signature box; the hint hides only when decoding gives a bitmap.
                    Bitmap bitmap = AppUtils.base64ToBitmap(base64, signPreview.getMeasuredWidth(), signPreview.getMeasuredHeight());
                    if (bitmap != null) {
                        signPreview.setImageBitmap(bitmap);
                        signHint.setVisibility(View.GONE);
                    }
                }
                // Stored even when decoding failed; an empty result clears the signature, which
                // again blocks submission.
                signature = base64;
            } else if(requestCode == 500) {
                //人脸识别
                String resultData = data.getStringExtra("result");
                try {
                    JSONObject object = new JSONObject(resultData);
                    // Expected result JSON: an int resultcode, a string result and an optional
                    // imagePath that becomes "" when absent.
                    int resultcode = object.getInt("resultcode");
                    // The value is not kept, but getString throws when "result" is missing, which
                    // sends control to the catch below.
                    object.getString("result");
                    String imagePath = object.optString("imagePath");
                    // Success is the int value of the resource id R.string.liveness_success,
                    // compared directly with resultcode.
                    if (resultcode == R.string.liveness_success) {
                        // Parsed once and reused for the request and the callback, which needs the
                        // id for any later step.
                        final long tableIdNum = Long.parseLong(tableId.trim());
                        showLoading();
                        FaceCheckRequestModel requestModel = new FaceCheckRequestModel();
                        requestModel.setTableId(tableIdNum);
                        requestModel.setLivingPhoto(imagePath);
                        requestModel.setResult("success");
                        AppUtils.createService(InvestigationApi.class)
                                .checkElectionFace(requestModel)
                                .enqueue(new ElectionStagingFaceCheckCallback(ElectionStagingActivity.this, tableIdNum));
                    } else {
                        // Any other result code opens the dialog offering a new face check or
                        // password authorization.
                        showFaceRetryDialog(Long.parseLong(tableId.trim()));
                    }
                } catch (Exception e) {
                    // Bad JSON or a bad table id is only logged: no request is sent and no dialog
                    // opens.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are handed to the shared PermissionManager, which matches them to the
        // request by code.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * 提交后弹窗
     */
    public final void showSuccessDialog() {
        // Returning early keeps a dialog from being shown on an activity that is finishing.
        if (AppUtils.isActivityFinishing(this)) {
            return;
        }

        AppUtils.dismissDialog(dialog);
        dialog = new Dialog(this, R.style.dialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sqmm_check_input_code_success_dialog);

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the dialog layout's own shape show instead of
            // the default frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView confirmView = dialog.findViewById(R.id.dialog_ok);
        TextView messageView = dialog.findViewById(R.id.dialog_content);
        confirmView.setText("确认");
        messageView.setText(successMessage);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then after 500 ms closes this screen and opens HomeActivity
                // with false as its flag.
                AppUtils.dismissDialog(dialog);
                Runnable delayRun = new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        HomeActivity.start(ElectionStagingActivity.this, false);
                    }
                };
                MainHandlerHolder.mainHandler.postDelayed(delayRun, 500L);
            }
        });
        dialog.show();
    }

    /**
     * 密码授权
     */
    public final void showPasswordDialog(final long tableId) {
        if (AppUtils.isActivityFinishing(this)) {
            return;
        }
        // Any open shared dialog is dismissed even when themeConfig is null and nothing replaces
        // it.
        AppUtils.dismissDialog(dialog);
        // Nothing shows when themeConfig is null. Only existAuthorize == 1 gets the password
        // dialog, and other accounts are sent to NotSqmmTiShiActivity.
        if(themeConfig != null) {
            if(themeConfig.getExistAuthorize() == 1){
                /// 已注册授权码
                passwordDialog = new PasswordDialog(getActivityContext(), "请输入授权密码", 6, false, new PasswordDialog.PasswordCallback() {

                    @Override
                    public void onConfirm(String input) {
                        // Input shorter than six characters keeps the dialog open with an error;
                        // only six or more characters go on to the server check.
                        if (TextUtils.isEmpty(input) || input.length() < 6) {
                            passwordDialog.errorView.setVisibility(View.VISIBLE);
                            passwordDialog.errorView.setText("请输入六位授权密码");
                        } else{
                            submitPassword(ElectionStagingActivity.this, input, tableId);
                        }
                    }
                });
                AppUtils.showDialog(passwordDialog.dialog);
            } else {
                NotSqmmTiShiActivity.start(getActivityContext(), "业主决策");
            }
        }
    }

    /**
     * 授权码确认提交
     */
    public static void submitPassword(ElectionStagingActivity activity, String password, final long tableId) {
        // Static, so the activity is passed in for the loading indicator and for the callback that
        // handles the reply.
        activity.showLoading();
        SqmmRequestModel model = new SqmmRequestModel();
        // The living type "electionSubmit" goes with the table id and password so the service
        // checks the code for this election.
        model.setLivingType("electionSubmit");
        model.setTableId(tableId);
        model.setAuthorizedPwd(password);
        model.setInterfaceVersion(19000101L);
        AppUtils.createService(EstateApi.class)
                .checkAuthorizationCode(model)
                .enqueue(new ElectionStagingCallback(activity));
    }

    /**
     * 刷脸失败弹窗
     */
    public final void showFaceRetryDialog(final long tableId) {
        if (AppUtils.isActivityFinishing(this)) {
            return;
        }

        AppUtils.dismissDialog(dialog);
        dialog = new Dialog(this, R.style.dialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.liveness_icon_dialog);
        // Tapping outside or pressing back closes the dialog with neither choice taken.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView retryView = dialog.findViewById(R.id.retry_icon);
        TextView passwordView = dialog.findViewById(R.id.password_icon);
        TextView tipMessageView = dialog.findViewById(R.id.tip_message);

        retryView.setText("重新检测");
        passwordView.setText("密码授权");
        tipMessageView.setText("抱歉，您的人脸识别未通过，您可以重新进行检测，也可以通过密码授权进行确认" +
                "（密码是指注册时由您设置并经由社区居委会审核的密码或您在\"我的\"-\"我的授权码\"中设置的密码）");

        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Runnable delayRun = new Runnable() {
                    @Override
                    public void run() {
                        // Request code 500 brings the new face check result back to the face
                        // branch of onActivityResult.
                        LivenessActivity.startForResult(getActivityContext(), 500);
                    }
                };
                // The restart is posted 300 ms later and the dialog is closed at once, so it is
                // gone before the next screen opens.
                MainHandlerHolder.mainHandler.postDelayed(delayRun, 300L);
                AppUtils.dismissDialog(dialog);
            }
        });

        passwordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Runnable delayRun = new Runnable() {
                    @Override
                    public void run() {
                        showPasswordDialog(tableId);
                    }
                };
                // The password dialog also opens after a 300 ms delay, once this dialog has been
                // dismissed.
                MainHandlerHolder.mainHandler.postDelayed(delayRun, 300L);
                AppUtils.dismissDialog(dialog);
            }
        });
        // The shared dialog field now holds this retry dialog until another show method replaces
        // it.
        AppUtils.showDialog(dialog);
    }

}
