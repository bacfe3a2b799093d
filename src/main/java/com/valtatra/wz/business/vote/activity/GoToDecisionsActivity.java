/*
 * Runs the screen where an owner casts a vote on one decision. A caller passes the decision model
 * in an intent extra. onCreate wires the three option views, the signature image and the submit
 * button to separate listener classes, then loadVoteStatus fetches the saved detail and restores
 * the subject, item text, signature and earlier choice. A signature comes back as base64 through
 * onActivityResult. Face checks also return there: a pass posts a face check, and a failure opens
 * a dialog offering a retry or password authorisation. All dialogs share the one `dialog` field,
 * and static helpers give the listener and callback classes access to fields and loading control.
 */
package com.valtatra.wz.business.vote.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import estate.network.api.EstateApi;
import vote.investigation.api.InvestigationApi;
import app.vote.listener.GoToDecisionsActivityCallback;
import app.vote.listener.GoToDecisionsCallback;
import app.vote.listener.GoToDecisionsClickListener;
import app.vote.listener.GoToDecisionsTabOneClickListener;
import app.vote.listener.GoToDecisionsTabTwoClickListener;
import app.vote.listener.SignStartClickListener;
import app.vote.listener.VoteSubmitClickListener;
import app.base.callback.ResponseCallback;
import app.ui.dialog.PasswordDialog;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import app.ui.dialog2.MainHandlerHolder;

import com.valtatra.wz.business.renzheng.activity.NotSqmmTiShiActivity;
import com.valtatra.wz.business.renzheng.model.request.SqmmRequestModel;
import com.valtatra.wz.business.vote.adapter.VoteOpinAdapter;
import com.valtatra.wz.business.vote.model.DecisionsListItemModel;
import com.valtatra.wz.business.vote.model.FaceCheckRequestModel;
import com.valtatra.wz.business.vote.model.VoteGoHandleModel;
import com.valtatra.wz.business.vote.model.VoteGoHandleRequestModel;
import com.valtatra.wz.business.vote.model.VoteResultListData;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.List;
import com.valtatra.wz.R;

/**
 * 业主表决-去表决
 */
public class GoToDecisionsActivity extends BaseTitleActivity {

    public Button submitButton;
    public TextView voteOptionOne;
    public TextView voteOptionTwo;
    public TextView voteOptionThree;
    public ImageView signatureImage;
    public TextView decisionItemView;
    /**
     * The decision passed in by startActivity; loadVoteStatus reads its tableId, opinion code,
     * result list and hasExist flag.
     */
    public DecisionsListItemModel item;
    /**
     * A single slot shared by the face, modify and result dialogs; each builder dismisses whatever
     * it holds before putting in a new one.
     */
    public Dialog dialog;

    public TextView signaturePlaceholder;
    /**
     * Base64 of the current signature, set either from the signing screen's result or from the
     * loaded detail; it may be null or empty when no signature exists.
     */
    public String autograph;
    /**
     * Kept as a field so its own confirm callback can reach errorView to show validation messages.
     */
    public PasswordDialog passwordDialog;

    public VoteOpinAdapter opinionAdapter;

    /**
     * The model goes in under "item_model", the same key onCreate reads back with
     * getSerializableExtra.
     */
    public static void startActivity(Context pContext, DecisionsListItemModel model) {
        Intent mIntent = new Intent(pContext, GoToDecisionsActivity.class);
        if (!(pContext instanceof android.app.Activity)) {
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 如果 context 参数不是 activity，需要给 intent 设置 Intent.FLAG_ACTIVITY_NEW_TASK 标志
        }
        mIntent.putExtra("item_model", model);
        pContext.startActivity(mIntent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_go_to_decisions;
    }

    /**
     * Request codes that onActivityResult uses to tell a returning signature apart from a
     * returning face-verification result.
     */
    private static final int REQUEST_SIGN_CODE = 2000;
    private static final int REQUEST_FACE_CODE = 2001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.vote_title_bg);
        setTitle("");

        Intent mIntent = getIntent();
        if (mIntent != null) {
            this.item = (DecisionsListItemModel) mIntent.getSerializableExtra("item_model");
        }

        // Without a decision model there is nothing to vote on; otherwise the item's subject is
        // the title until the detail response replaces it.
        if (item == null) {
            finish();
        } else {
            setTitleText(item.getDecisionSubject(), 2);
        }

        decisionItemView = findViewById(R.id.decisionItemView);

        voteOptionTwo = findViewById(R.id.voteOptionTwo);
        voteOptionThree = findViewById(R.id.voteOptionThree);
        voteOptionOne = findViewById(R.id.voteOptionOne);

        signatureImage = findViewById(R.id.signatureImage);
        signaturePlaceholder = findViewById(R.id.signaturePlaceholder);
        submitButton = findViewById(R.id.submitButton);

        // Click handling lives in separate listener classes that receive this activity and reach
        // its state through the public fields and the static helpers at the bottom.
        voteOptionTwo.setOnClickListener(new GoToDecisionsTabOneClickListener(this));
        voteOptionThree.setOnClickListener(new GoToDecisionsTabTwoClickListener(this));
        voteOptionOne.setOnClickListener(new GoToDecisionsClickListener(this));
        submitButton.setOnClickListener(new VoteSubmitClickListener(this));

        signatureImage.setOnClickListener(new SignStartClickListener(this));

        // The loading indicator stays up until loadVoteStatus's success or error callback
        // dismisses it.
        showLoading();
        // 进入时要做查询
        loadVoteStatus();
    }

    /**
     * 选中或取消选中表决项
     */
    public void selectVoteOption(TextView pTextView) {
        // Acts as a radio group that can also be emptied, so at most one option is selected
        // afterwards. Example: option two is selected and the user taps one; at i=0 one becomes
        // selected and all three backgrounds are set, and at i=1 two is cleared by the else
        // branch.
        TextView[] mTextViewArr = {voteOptionOne, voteOptionTwo, voteOptionThree};
        for (int i = 0; i < mTextViewArr.length; i++) {
            if (mTextViewArr[i] == pTextView) {
                // Tapping an unselected option selects it and paints all three backgrounds at
                // once, so the other two look unselected whatever their state was.
                if (!pTextView.isSelected()) {
                    pTextView.setSelected(true);
                    if (mTextViewArr[i] == voteOptionOne) {
                        voteOptionOne.setBackgroundResource(R.mipmap.vote_agree_selected);
                        voteOptionTwo.setBackgroundResource(R.mipmap.vote_against_normal);
                        voteOptionThree.setBackgroundResource(R.mipmap.vote_abstain_normal);
                    }
                    if (mTextViewArr[i] == voteOptionTwo) {
                        voteOptionTwo.setBackgroundResource(R.mipmap.vote_against_selected);
                        voteOptionOne.setBackgroundResource(R.mipmap.vote_agree_normal);
                        voteOptionThree.setBackgroundResource(R.mipmap.vote_abstain_normal);
                    }
                    if (mTextViewArr[i] == voteOptionThree) {
                        voteOptionThree.setBackgroundResource(R.mipmap.vote_abstain_selected);
                        voteOptionOne.setBackgroundResource(R.mipmap.vote_agree_normal);
                        voteOptionTwo.setBackgroundResource(R.mipmap.vote_against_normal);
                    }
                } else {
                    // Tapping the option that is already selected deselects it, leaving no choice
                    // at all.
                    pTextView.setSelected(false);
                    if (pTextView == voteOptionOne) {
                        voteOptionOne.setBackgroundResource(R.mipmap.vote_agree_normal);
                    }
                    if (pTextView == voteOptionTwo) {
                        voteOptionTwo.setBackgroundResource(R.mipmap.vote_against_normal);
                    }
                    if (pTextView == voteOptionThree) {
                        voteOptionThree.setBackgroundResource(R.mipmap.vote_abstain_normal);
                    }
                }
            } else {
                // The other options are cleared here only if they were selected. isSelected is the
                // state selectedOptionIndex reads; the backgrounds only mirror it.
                if (mTextViewArr[i].isSelected()) {
                    mTextViewArr[i].setSelected(false);
                    if (mTextViewArr[i] == voteOptionOne) {
                        voteOptionOne.setBackgroundResource(R.mipmap.vote_agree_normal);
                    }
                    if (mTextViewArr[i] == voteOptionTwo) {
                        voteOptionTwo.setBackgroundResource(R.mipmap.vote_against_normal);
                    }
                    if (mTextViewArr[i] == voteOptionThree) {
                        voteOptionThree.setBackgroundResource(R.mipmap.vote_abstain_normal);
                    }
                }
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a missing data intent is ignored for both request codes.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Without the signature view there is nowhere to show a result, so nothing is handled.
        if (signatureImage == null) {
            return;
        }
        if (requestCode == REQUEST_SIGN_CODE) {
            // 签字回来
            String base64 = data.getStringExtra("base64");
            if (!TextUtils.isEmpty(base64)) {
                // The signature is decoded to the image view's measured size; the placeholder is
                // hidden only when decoding produced a bitmap.
                Bitmap signBitmap = AppUtils.base64ToBitmap(base64, signatureImage.getMeasuredWidth(), signatureImage.getMeasuredHeight());
                if (signBitmap != null) {
                    signatureImage.setImageBitmap(signBitmap);
                    signaturePlaceholder.setVisibility(View.GONE);
                }
            }
            // Stored whether or not a bitmap was decoded, so later steps use exactly what the
            // signing screen returned.
            autograph = base64;
        } else if (requestCode == REQUEST_FACE_CODE) {
            // 人脸识别回来
            boolean success = data.getBooleanExtra("face_success", false);
            if (success) {
                String livingPhoto = data.getStringExtra("face_living_photo");
                // The tableId defaults to 0 when the extra is absent and is passed on to
                // GoToDecisionsCallback for the next step.
                long tableId = data.getLongExtra("face_table_id", 0);
                showLoading();
                FaceCheckRequestModel faceCheckRequestModel = new FaceCheckRequestModel();
                faceCheckRequestModel.setTableId(tableId);
                AppUtils.checkString(livingPhoto);
                faceCheckRequestModel.setLivingPhoto(livingPhoto);
                // The result is fixed to "success" because this branch runs only when the face
                // screen reported success.
                faceCheckRequestModel.setResult("success");
                // 开始下一步
                AppUtils
                        .createApi(InvestigationApi.class)
                        .checkUserFace(faceCheckRequestModel)
                        .enqueue(new GoToDecisionsCallback(this, tableId));
            } else {
                // On a failed check the same tableId goes to the dialog, so a retry or password
                // authorisation stays tied to that verification record.
                long tableId = data.getLongExtra("face_table_id", 0);
                showFaceVerifyDialog(tableId);
            }
        }
    }

    /**
     * 加载表决的详情状态
     */
    public void loadVoteStatus() {
        // The detail query is keyed by the decision's tableId and owner vote opinion code, both
        // taken from the intent model.
        VoteGoHandleRequestModel request = new VoteGoHandleRequestModel(item.getTableId(), item.getOwnerVoteOpinCode());
        AppUtils
                .createApi(InvestigationApi.class)
                .getCastVoteDetail(request)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSuccess(ApiResult pApiResult) {
                        VoteGoHandleModel model = (VoteGoHandleModel) pApiResult;
                        LogUtils.log(AppUtils.toJson(model));
                        // The response can arrive after the screen has gone away, so the views are
                        // touched only while the activity is still valid.
                        if (AppUtils.isActivityInvalid(GoToDecisionsActivity.this)) {
                            return;
                        }
                        hideLoadingAfterStatus(GoToDecisionsActivity.this);
                        if (model != null && model.isOk()) {

                            // The result-list dialog appears only when the item has a non-empty
                            // result list and hasExist is "1".
                            if (item.getVoteResultList() != null && item.getVoteResultList().size() > 0) {
                                if ("1".equals(item.getHasExist())) {
                                    showVoteResultDialog(GoToDecisionsActivity.this, item.getVoteResultList());
                                }
                            }
                            VoteGoHandleModel.OwnerVoteDataModel voteModel = model.getMtplOwnerVoteModel();
                            if (voteModel == null) {
                                decisionItemView.setText("");
                            } else {
                                setTitleText(voteModel.getDecisionSubject(), 2);
                                decisionItemView.setText(voteModel.getDecisionItem());
                                // Replaced by the server value even when that is null, so a later
                                // submit reflects the stored signature.
                                autograph = voteModel.getAutograph();
                                if (!AppUtils.isEmpty(voteModel.getAutograph())) {
                                    // This decode uses a fixed 500x300 size instead of the view's
                                    // measured size, because the layout may not be measured yet.
                                    Bitmap signBitmap = AppUtils.base64ToBitmap(voteModel.getAutograph(), 500, 300);
                                    if (signBitmap != null) {
                                        signaturePlaceholder.setVisibility(View.GONE);
                                        signatureImage.setImageBitmap(signBitmap);
                                    } else {
                                        signaturePlaceholder.setVisibility(View.VISIBLE);
                                    }
                                }
                                // 这里做默认选中
                                TextView[] mTextViewArr = {voteOptionOne, voteOptionTwo, voteOptionThree};

                                // voteResult is an option index: 0 selects option one, 1 selects
                                // two and 2 selects three, while 3 or more leaves all unselected.
                                // This matches selectedOptionIndex, which returns "3" when nothing
                                // is chosen.
                                int result = voteModel.getVoteResult();
                                if (result >= 3) {
                                    // 全部不选中
                                    for (int i = 0; i < mTextViewArr.length; i++) {
                                        mTextViewArr[i].setSelected(false);
                                    }

                                } else {
                                    // 取索引位
                                    selectVoteOption(mTextViewArr[result]);
                                }
                            }
                        } else {
                            decisionItemView.setText("");
                        }
                    }

                    @Override
                    public void onError(String pErrorMsg) {
                        // On failure the item text is cleared and loading is dismissed, leaving
                        // the options as they were.
                        if (AppUtils.isActivityInvalid(GoToDecisionsActivity.this)) {
                            return;
                        }
                        hideLoadingAfterSubmit(GoToDecisionsActivity.this);
                        decisionItemView.setText("");
                    }
                });

    }

    /**
     * Shown after a failed face check; it offers a new face check or password authorisation for
     * the same tableId.
     */
    public final void showFaceVerifyDialog(long tableId) {
        if (AppUtils.isActivityInvalid(this)) {
            return;
        }
        // Closes any dialog already in the shared slot so two dialogs never stack.
        AppUtils.dismissDialog(dialog);
        dialog = new Dialog(this, R.style.TransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_face_verify);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView tvLeft = dialog.findViewById(R.id.tvLeft);
        TextView tvRight = dialog.findViewById(R.id.tvRight);

        TextView tvContent = dialog.findViewById(R.id.tvTipContent);

        tvLeft.setText("重新检测");
        tvRight.setText("密码授权");
        tvContent.setText("抱歉，您的人脸识别未通过，您可以重新进行检测，也可以通过密码授权进行确认（密码是指注册时由您设置并经由社区居委会审核的密码或您在\"我的\"-\"我的授权码\"中设置的密码）");

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next step runs 300 ms later on the main handler, giving the dismiss below
                // time to finish first.
                MainHandlerHolder.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 重新人脸
                        startActivityForResult(VoteFaceVerifyActivity.createIntent(getActivityContext(), tableId), REQUEST_FACE_CODE);
                    }
                }, 300);
                AppUtils.dismissDialog(dialog);
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainHandlerHolder.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 下一步
                        showPasswordAuth(GoToDecisionsActivity.this, tableId);
                    }
                }, 300);
                AppUtils.dismissDialog(dialog);
            }
        });
        AppUtils.showDialog(dialog);
    }

    /**
     * 显示密码授权弹窗
     */
    public final void showPasswordAuthDialog(long tableId) {
        if (AppUtils.isActivityInvalid(this)) {
            return;
        }
        AppUtils.dismissDialog(dialog);
        if (null != themeConfig) {

            if (themeConfig.getExistAuthorize() == 1) {
                passwordDialog = new PasswordDialog(getActivityContext(), "请输入授权密码", 6, false, new PasswordDialog.PasswordCallback() {
                    @Override
                    public void onConfirm(String pwd) {
                        // Empty input or fewer than six characters shows an inline error and keeps
                        // the dialog open without sending a request.
                        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                            passwordDialog.errorView.setVisibility(View.VISIBLE);
                            passwordDialog.errorView.setText("请输入六位授权密码");
                            return;
                        }
                        submitAuthorizedPwd(GoToDecisionsActivity.this, pwd, tableId);
                    }
                });
                // This shows the password dialog's own Dialog, not the shared `dialog` field.
                AppUtils.showDialog(passwordDialog.dialog);
            } else {
                NotSqmmTiShiActivity.startActivity(getActivityContext(), "业主决策");
            }

        }

    }

    /**
     * Static so that callers holding only an activity reference can submit. Loading stays visible
     * until GoToDecisionsActivityCallback handles the response.
     */
    public static void submitAuthorizedPwd(GoToDecisionsActivity activity, final String pwd, final long tableId) {
        activity.showLoading();

        SqmmRequestModel sqmmRequendModel = new SqmmRequestModel();
        // The living type "ownerVoteSubmit" and the tableId from the face step link this password
        // check to the vote.
        sqmmRequendModel.setLivingType("ownerVoteSubmit");// liveType 为 ownerVoteSubmit
        sqmmRequendModel.setTableId(tableId);// tableId  为人脸检测时的tableId
        sqmmRequendModel.setAuthorizedPwd(pwd);// 6位数密码
        sqmmRequendModel.setInterfaceVersion(19000101L);

        AppUtils
                .createApi(EstateApi.class)
                .checkAuthorizationCode(sqmmRequendModel)
                .enqueue(new GoToDecisionsActivityCallback(activity));
    }

    /**
     * 取选中项
     */
    public final String selectedOptionIndex() {
        // Returns the index of the first selected option as a string, such as "1" when option two
        // is selected, or "3" when none is. The string follows the same numbering that
        // loadVoteStatus reads from voteResult.
        TextView[] mTextViewArr = {voteOptionOne, voteOptionTwo, voteOptionThree};
        for (int i = 0; i < mTextViewArr.length; i++) {
            if (mTextViewArr[i].isSelected()) {
                return String.valueOf(i);
            }
        }
        return String.valueOf(3);
    }

    /**
     * Confirms that a vote can be changed while it is valid; its single button closes the dialog
     * and then the whole screen.
     */
    public final void showVoteModifyDialog() {
        if (AppUtils.isActivityInvalid(this)) {
            return;
        }
        AppUtils.dismissDialog(dialog);
        dialog = new Dialog(this, R.style.TransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_vote_modify);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView tvSure = dialog.findViewById(R.id.tvSure);
        TextView tvContent = dialog.findViewById(R.id.tvModifyContent);

        tvSure.setText("确认");
        tvContent.setText("在表决有效期内，您可以通过再次表决来修改您的表决意见");

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.dismissDialog(dialog);
                // The screen finishes 500 ms after the dialog is dismissed, on the main handler.
                MainHandlerHolder.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        });

        // Shown directly rather than through AppUtils.showDialog, after the same activity-validity
        // check the other dialogs make.
        dialog.show();
    }

    /**
     * 显示表决结果列表
     */
    public final void showVoteResultDialog(final Activity activity, List<VoteResultListData> voteResultList) {
        if (AppUtils.isActivityInvalid(activity)) {
            return;
        }
        AppUtils.dismissDialog(dialog);
        dialog = new Dialog(activity, R.style.TransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_vote_result);
        // The dialog cannot be dismissed by touch or back, so one of its two buttons must be
        // pressed.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView tvMemberList = dialog.findViewById(R.id.tvMemberList);
        TextView tvGoVote = dialog.findViewById(R.id.tvGoVote);


        RecyclerView rvVoteResultList = dialog.findViewById(R.id.rvVoteResultList);
        rvVoteResultList.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // The adapter is kept in opinionAdapter and shows the given result list with
        // item_vote_opinion rows.
        opinionAdapter = new VoteOpinAdapter(R.layout.item_vote_opinion, voteResultList);
        rvVoteResultList.setAdapter(opinionAdapter);


        tvMemberList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only the dialog, leaving the owner on the voting screen.
                AppUtils.dismissDialog(dialog);
            }
        });

        tvGoVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the whole screen and then dismisses the dialog.
                finish();
                AppUtils.dismissDialog(dialog);
            }
        });
        AppUtils.showDialog(dialog);
    }


    /**
     * Static accessors like this one and those below let the listener and callback classes reach
     * fields and methods through an activity reference.
     */
    public static TextView getVoteOptionTwo(GoToDecisionsActivity activity) {
        return activity.voteOptionTwo;
    }

    public static TextView getVoteOptionThree(GoToDecisionsActivity activity) {
        return activity.voteOptionThree;
    }

    public static TextView getSignaturePlaceholder(GoToDecisionsActivity activity) {
        return activity.signaturePlaceholder;
    }

    public static TextView getVoteOptionOne(GoToDecisionsActivity activity) {
        return activity.voteOptionOne;
    }

    /**
     * Every hideLoadingAfter* helper calls dismissLoadingDelayed in the same way; the names only
     * differ by the call site that uses them.
     */
    public static void hideLoadingAfterSubmit(GoToDecisionsActivity activity) {
        activity.dismissLoadingDelayed();
    }

    /**
     * Exposes the activity context to callers that hold only the activity reference.
     */
    public static Context getActivityContext(GoToDecisionsActivity activity) {
        return activity.getActivityContext();
    }


    public static void hideLoadingAfterFace(GoToDecisionsActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static void hideLoadingAfterPassword(GoToDecisionsActivity activity) {
        activity.dismissLoadingDelayed();
    }

    /**
     * Delegates to selectedOptionIndex, so it returns "0" to "3" as described there.
     */
    public static String getSelectedOption(GoToDecisionsActivity activity) {
        return activity.selectedOptionIndex();
    }

    public static void hideLoadingAfterLoad(GoToDecisionsActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static void hideLoadingAfterStatus(GoToDecisionsActivity activity) {
        activity.dismissLoadingDelayed();
    }

    /**
     * Lets callback classes open the modify notice, which finishes the screen when confirmed.
     */
    public static void showVoteModifyDialogFromActivity(GoToDecisionsActivity activity) {
        activity.showVoteModifyDialog();
    }

    /**
     * Used by the face dialog's password button and open to callback classes; the tableId must be
     * the one from the face verification step.
     */
    public static void showPasswordAuth(GoToDecisionsActivity activity, long tableId) {
        activity.showPasswordAuthDialog(tableId);
    }

    /**
     * Lets callback classes reopen the failed-face dialog for a given tableId.
     */
    public static void showFaceVerifyDialogFromActivity(GoToDecisionsActivity activity, long tableId) {
        activity.showFaceVerifyDialog(tableId);
    }

    /**
     * Same delayed loading dismissal, for callers after authorisation.
     */
    public static void hideLoadingAfterAuth(GoToDecisionsActivity activity) {
        activity.dismissLoadingDelayed();
    }

    /**
     * Same delayed loading dismissal, for callers after a check.
     */
    public static void hideLoadingAfterCheck(GoToDecisionsActivity activity) {
        activity.dismissLoadingDelayed();
    }

    /**
     * Same delayed loading dismissal, for callers that handle a result.
     */
    public static void hideLoadingAfterResult(GoToDecisionsActivity activity) {
        activity.dismissLoadingDelayed();
    }

}
