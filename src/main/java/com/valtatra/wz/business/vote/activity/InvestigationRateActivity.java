/*
 * Runs a single survey in one of two modes chosen by the view_result extra. In result mode it
 * shows the result panel and loads the reply with InvestigationRateCallback. In answer mode it
 * shows the question panel and loads the questions with InvestigationRateCallback2. Question
 * fragments implement ExamItemProvider and are tagged with their decimal position. showProgress
 * shows one of them at a time, showCompleteDialog counts unanswered ones, and submitResults
 * gathers the answers and starts the signing screen for a result. A single dialog field is shared
 * by all pop-ups, and each builder dismisses the previous one first.
 */
package com.valtatra.wz.business.vote.activity;

import androidx.fragment.app.FragmentTransaction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.env.AppEnvironment;
import app.investigation.ExamItemProvider;
import app.vote.listener.ConfirmSubmitListener;
import app.vote.listener.InvestigationRateBackClickListener;
import app.vote.listener.InvestigationRateCallback;
import app.vote.listener.InvestigationRateCallback2;
import app.vote.listener.InvestigationRateCancelClickListener;
import app.vote.listener.InvestigationRateClickListener;
import app.vote.listener.InvestigationRateClickListener2;
import app.vote.listener.InvestigationRateDismissClickListener;
import app.vote.listener.InvestigationRateItemClickListener;
import app.vote.listener.InvestigationRateTabClickListener;

import app.util.AppUtils;
import vote.investigation.api.InvestigationApi;

import com.youth.banner.R;
import com.valtatra.wz.business.vote.model.InvestigationListItemModel;
import com.valtatra.wz.business.vote.model.InvestigationQuestionnaireReplyRequestModel;
import com.valtatra.wz.business.vote.model.InvestigationResultRequestModel;
import com.valtatra.wz.business.vote.model.InvestigationResultUploadModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class InvestigationRateActivity extends BaseTitleActivity {

    public SeekBar progressBar;
    public TextView progressText;
    public TextView contentText;
    public Button actionButton;

    public ViewGroup resultPanel;
    public ViewGroup questionPanel;
    public InvestigationListItemModel investigationItem;

    /**
     * Serves both as the progress bar maximum and as the total in the progress text; it stays 0
     * until assigned.
     */
    public int totalCount;

    /**
     * True means a read-only view of results. False means answering, which also turns on the
     * back-key confirmation.
     */
    public boolean viewResult;

    public String roomNo;
    public String projectCode;

    @Override
    public int getLayoutResId() {
        return com.valtatra.wz.R.layout.activity_investigation_rate;
    }

    public static void start(Context context, InvestigationListItemModel item_model, boolean viewResult,
                             String roomNo,String projectCode) {
        Intent i = new Intent(context, InvestigationRateActivity.class);
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        i.putExtra("item_model", item_model);
        i.putExtra("view_result", viewResult);
        i.putExtra("roomNo",roomNo);
        i.putExtra("projectCode",projectCode);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The question pages are built again from the request below, so the saved ones, which
        // would come back without their questions, are not restored.
        super.onCreate(null);
        titleBar.setBackgroundResource(com.valtatra.wz.R.mipmap.investigation_title_bg);

        Intent intent = getIntent();
        if (intent != null) {
            investigationItem = (InvestigationListItemModel) intent.getSerializableExtra("item_model");
            viewResult = intent.getBooleanExtra("view_result", false);
            roomNo = intent.getStringExtra("roomNo");
            projectCode = intent.getStringExtra("projectCode");
        }

        resultPanel = findViewById(com.valtatra.wz.R.id.resultPanel);
        questionPanel = findViewById(com.valtatra.wz.R.id.questionPanel);
        contentText = findViewById(com.valtatra.wz.R.id.contentText);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        actionButton = findViewById(com.valtatra.wz.R.id.rateActionButton);
        progressText = findViewById(com.valtatra.wz.R.id.progressText);
        progressBar = findViewById(com.valtatra.wz.R.id.progressBar);
        // Disabled and not clickable, so the SeekBar only displays progress and cannot be dragged.
        progressBar.setEnabled(false);
        progressBar.setClickable(false);

        actionButton.setOnClickListener(new InvestigationRateTabClickListener(this));

        // Exactly one of the two panels is visible, chosen by the mode.
        if (viewResult) {
            resultPanel.setVisibility(View.VISIBLE);
            questionPanel.setVisibility(View.GONE);
        } else {
            resultPanel.setVisibility(View.GONE);
            questionPanel.setVisibility(View.VISIBLE);
        }

        // Both branches read investigationItem without a null check, so the item_model extra is
        // required.
        if (viewResult) {
            setTitle("调查结果");
            showLoading();
            AppUtils.createApi(InvestigationApi.class)
                    .getQuestionnaireReply(new InvestigationQuestionnaireReplyRequestModel(
                            investigationItem.getTableId()))
                    .enqueue(new InvestigationRateCallback(this));
        } else {
            setTitle("民意调查");
            showLoading();
            AppUtils.createApi(InvestigationApi.class)
                    .getInvestigationResult(new InvestigationResultRequestModel(
                            investigationItem.getTableId()))
                    .enqueue(new InvestigationRateCallback2(this));


        }
    }

    /**
     * Once true, the back key is no longer intercepted in answer mode.
     */
    public boolean finished;
    /**
     * The one dialog slot. Each builder dismisses the old dialog before replacing it, so at most
     * one is open at a time.
     */
    public Dialog dialog;

    /**
     * Returning true consumes the back press. In answer mode before finishing, a finishing
     * activity consumes it silently and otherwise the quit dialog is shown. In result mode, or
     * once finished, false lets the default back handling run.
     */
    @Override
    public boolean interceptBackKey() {
        if (!viewResult && !finished) {
            if (AppUtils.isFinished(this))
                return true;

            AppUtils.dismissDialog(dialog);
            dialog = new Dialog(this, com.valtatra.wz.R.style.TransparentDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(com.valtatra.wz.R.layout.dialog_investigation_quit);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            TextView title = dialog.findViewById(R.id.title);
            TextView confirm = dialog.findViewById(com.valtatra.wz.R.id.confirm);
            TextView cancel = dialog.findViewById(com.valtatra.wz.R.id.cancel);
            title.setText("您是否放弃调查？");
            confirm.setText("确定");
            cancel.setText("取消");
            cancel.setOnClickListener(new InvestigationRateClickListener2(this));
            confirm.setOnClickListener(new InvestigationRateBackClickListener(this));
            AppUtils.showDialog(dialog);
            return true;
        }
        return false;
    }

    /**
     * Builds the upload in question order. Each fragment's position is parsed from fragment.getTag(), and
     * the tag must be a decimal integer or parsing throws. Because add(index, ...) inserts, each index
     * must be no larger than the list size at that moment.
     */
    public final void submitResults() {
        List<InvestigationResultUploadModel.ExamItemModel> exams = new ArrayList<>();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (!(fragment instanceof ExamItemProvider)) {
                continue;
            }
            // Example: fragments listed with tags "0", "1", "2" fill the list in that order.
            int index = Integer.valueOf(fragment.getTag());
            exams.add(index, ((ExamItemProvider) fragment).getExamItem());
        }
        InvestigationResultUploadModel requestModel = new InvestigationResultUploadModel(investigationItem.getTableId());
        requestModel.setExams(exams);
        // Request code 1 is the one onActivityResult checks to close this screen.
        startActivityForResult(InvestigationRateSignActivity.createIntent(this, requestModel,roomNo,projectCode), 1);
    }

    /**
     * 显示"感谢您的查看"
     */
    public void showThanksDialog() {
        // Nothing is shown when the activity is already finishing.
        if (AppUtils.isFinished(this))
            return;
        AppUtils.dismissDialog(dialog);
        dialog = new Dialog(this, com.valtatra.wz.R.style.TransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(com.valtatra.wz.R.layout.dialog_investigation_thanks);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        TextView confirm = dialog.findViewById(com.valtatra.wz.R.id.confirm);
        TextView title = dialog.findViewById(R.id.title);
        confirm.setText("确定");
        title.setText("感谢您的查看");
        confirm.setOnClickListener(new InvestigationRateDismissClickListener(this));
        AppUtils.showDialog(dialog);
    }

    /**
     * 有未完成项时显示提醒的Dialog(提示继续填写,退出),否则显示提交确认的Dialog
     */
    public void showCompleteDialog() {
        int unfinished = 0;
        // Starts at Integer.MAX_VALUE so the first unanswered tag always replaces it. Example:
        // unanswered tags 3 and 1 give unfinished = 2 and firstIndexOfIncomplete = 1, which the
        // continue listener receives.
        int firstIndexOfIncomplete = Integer.MAX_VALUE;
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (!(fragment instanceof ExamItemProvider)) {
                continue;
            }
            if (!((ExamItemProvider) fragment).isAnswered()) {
                int index = Integer.valueOf(fragment.getTag());
                if (index < firstIndexOfIncomplete) {
                    firstIndexOfIncomplete = index;
                }
                unfinished ++;
            }
        }

        if (unfinished > 0) {
            if (AppUtils.isFinished(this))
                return;

            AppUtils.dismissDialog(dialog);
            dialog = new Dialog(this, com.valtatra.wz.R.style.TransparentDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(com.valtatra.wz.R.layout.dialog_investigation_complete);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }

            TextView content = dialog.findViewById(com.valtatra.wz.R.id.completeContent);
            TextView continueTxt = dialog.findViewById(com.valtatra.wz.R.id.tvMemberList);
            TextView quitTxt = dialog.findViewById(com.valtatra.wz.R.id.quitTxt);
            // The unanswered count is formatted into the investigation_unfinished string.
            content.setText(AppUtils.getString(com.valtatra.wz.R.string.investigation_unfinished, new Object[]{unfinished}));
            continueTxt.setText("继续填写");
            quitTxt.setText("退出");
            continueTxt.setOnClickListener(new InvestigationRateItemClickListener(this,firstIndexOfIncomplete));
            quitTxt.setOnClickListener(new InvestigationRateCancelClickListener(this));
            AppUtils.showDialog(dialog);
        } else {
            // Reached when every question fragment is answered, and also when no ExamItemProvider
            // fragment exists at all; either way the submit confirmation is shown.
            if (AppUtils.isFinished(this))
                return;

            AppUtils.dismissDialog(dialog);
            dialog = new Dialog(this, com.valtatra.wz.R.style.TransparentDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(com.valtatra.wz.R.layout.dialog_confirm_cancel);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            TextView confirm = dialog.findViewById(com.valtatra.wz.R.id.confirm);
            TextView cancel = dialog.findViewById(com.valtatra.wz.R.id.cancel);
            TextView title = dialog.findViewById(R.id.title);
            confirm.setText("确定");
            cancel.setText("取消");
            title.setText("您是否以当前完成项为本次民意调查结果？");
            confirm.setOnClickListener(new ConfirmSubmitListener(this));
            cancel.setOnClickListener(new InvestigationRateClickListener(this));
            AppUtils.showDialog(dialog);
        }
    }


    /**
     * Neither method clamps the position. From position 0, previousPage asks for index -1, which
     * sets the progress to 0 and matches no fragment's tag.
     */
    public void previousPage(int position) {
        showProgress(position - 1);
    }

    public void nextPage(int position) {
        showProgress(position + 1);
    }

    /**
     * The bar and text are one-based: index 0 with totalCount 5 shows progress 1 and "1" of 5. The
     * UI update goes through runOnUiThread, while the fragment transaction runs on the calling
     * thread.
     */
    public void showProgress(int index) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setMax(totalCount);
                progressBar.setProgress(index + 1);
                progressText.setText(AppEnvironment.context.getResources().getString(com.valtatra.wz.R.string.investigation_progress, index + 1, totalCount));

            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Only the fragment whose tag equals index is shown. Every other fragment is hidden.
        for (Fragment fragment : fragments) {
            if (TextUtils.equals(fragment.getTag(), String.valueOf(index))) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the show/hide changes immediately instead of queueing them.
        transaction.commitNow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the signing screen started in submitResults closes this
        // screen; other results leave it open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
