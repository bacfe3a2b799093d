/*
 * Shows one owner-vote decision. onCreate reads the decision id, the opinion code and a completed
 * flag from the launching Intent, binds the layout's views to public fields and gives six of them
 * click listeners built with this activity. It then shows loading and sends a getDecisionsDetail
 * request whose DecisionsDetailCallback also receives this activity. The public fields and static
 * helpers let code that holds only the activity reach views, end the loading state and pop a
 * message dialog, and start must write the same extra keys that onCreate reads.
 */
package com.valtatra.wz.business.vote.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vote.listener.CalculationRuleClickListener;
import app.vote.listener.CostOfClickListener;
import app.vote.listener.DecisionInventoryClickListener;
import app.vote.listener.DecisionsDetailCallback;
import app.vote.listener.DecisionsRelatedClickListener;
import app.vote.listener.PlanPdfClickListener;
import app.vote.listener.PublicOrderClickListener;

import app.util.AppUtils;
import vote.investigation.api.InvestigationApi;

import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.model.DecisionsDetailModel;
import com.valtatra.wz.business.vote.model.DecisionsDetailRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 业主投票
 * 业主投票-决策详情
 */
public class DecisionsDetailActivity extends BaseTitleActivity{
    public TextView tvVoteTitle,tvVoteContent,tvStartTime,tvEndTime,tvOwnerCount,tvVoteRatio;
    public TextView tvPassCount,tvRejectCount,tvResultLabel,tvDeadline,tvNotes,tvHouseName;
    public ImageView ivStatusIcon;
    public RelativeLayout layoutVote,layoutResult;
    public ViewGroup viewOpinion, viewAgree, viewReject;
    public TextView tvActionButton;
    public LinearLayout layoutRoot, layoutFiles;
    public Dialog dialog;

    public boolean decisionsCompleted;//是否是已完成的决策
    public long tableId;//决策id
    /**
     * Opinion code sent with tableId in the detail request; null when the Intent lacks it.
     */
    public String ownerVoteOpinCode;


    public DecisionsDetailModel.OwnerVoteModel ownerVoteModel;

    /**
     * These static accessors take the activity as an argument, so code holding only the activity
     * can reach its action button and result label.
     */
    public static TextView getActionButton(DecisionsDetailActivity act) {
        return act.tvActionButton;
    }

    public static TextView getResultLabel(DecisionsDetailActivity act) {
        return act.tvResultLabel;
    }

    /**
     * reloadData and reload do the same thing: each only calls dismissLoadingDelayed to end the
     * loading state begun by showLoading in onCreate.
     */
    public static void reloadData(DecisionsDetailActivity act) {
        act.dismissLoadingDelayed();
    }

    public static void reload(DecisionsDetailActivity act) {
        act.dismissLoadingDelayed();
    }

    public static void showMessageDialog(DecisionsDetailActivity act, String title, String message) {
        act.showDialog(title, message);
    }

    /**
     * Parses both strings with the pattern yyyy/MM/dd HH:mm:ss and compares their millisecond
     * times. For example, if date1 is one second after date2, d2.getTime() is 1000 smaller and the
     * result is 1, while identical strings give 2. A string in another pattern throws
     * ParseException, which is caught and printed, so the result stays 0.
     */
    public static int compareDates(String date1, String date2) {
        int flag =0;// 0格式有问题，1前者大于后者,2相同,3前者小于后者
        // A new formatter on each call, because SimpleDateFormat keeps parse state and must not be
        // shared across threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date d1=null;
        Date d2=null;
        try {
            d1=sdf.parse(date1);
            d2=sdf.parse(date2);
            if(d2.getTime()<d1.getTime()){
                flag=1;
            }else if(d2.getTime()==d1.getTime()){
                flag=2;
            }else if(d2.getTime()>d1.getTime()){
                flag=3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Builds the launch Intent. The three extra keys here must match the ones onCreate reads, or
     * onCreate falls back to false, 0 and null.
     */
    public static void start(Context context, boolean decisionsCompleted, long tableId, String ownerVoteOpinCode ) {
        Intent intent = new Intent(context, DecisionsDetailActivity.class);

        // 如果非Activity上下文启动Activity
        if (!(context instanceof Activity)) {
            // Android requires this flag when startActivity is called from a context that is not
            // an Activity, such as the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("isDecisionsCompleted",decisionsCompleted);
        intent.putExtra("tableId",tableId);
        intent.putExtra("ownerVoteOpinCode",ownerVoteOpinCode);

        context.startActivity(intent);
    }

    /**
     * Reuses the single dialog field: any dialog still showing is dismissed first, so repeated
     * calls never stack dialogs.
     */
    public final void showDialog(String title, String message) {
        if (AppUtils.isActivityInvalid(this))
            return;

        AppUtils.dismissDialog(dialog);
        dialog = new Dialog(this, R.style.TransparentDialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_decision_message);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        final TextView tvClose = dialog.findViewById(R.id.tvClose);
        TextView tvTitle = dialog.findViewById(com.youth.banner.R.id.title);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        // Title and message are set only when they are non-empty; a null or empty argument leaves
        // the text defined in dialog_decision_message.
        if (title!= null && !"".equals(title)) {
            tvTitle.setText(title);
        }
        if (message!= null && !"".equals(message)) {
            tvMessage.setText(message);
        }
        // The handler reads the dialog field at tap time, so it closes whichever dialog is current
        // at that moment.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.dismissDialog(dialog);
            }
        });
        AppUtils.showDialog(dialog);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_decisions_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("决策详情");

        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras give not completed, id 0 and a null code; a null Intent leaves the
            // fields at those same values.
            decisionsCompleted = intent.getBooleanExtra("isDecisionsCompleted", false);
            tableId = intent.getLongExtra("tableId",0);
            ownerVoteOpinCode = intent.getStringExtra("ownerVoteOpinCode");
        }
            layoutRoot = findViewById(R.id.layoutRoot);
            tvVoteTitle = findViewById(R.id.tvVoteTitle);
            tvVoteContent = findViewById(R.id.tvVoteContent);
            tvStartTime = findViewById(R.id.tvStartTime);
            tvEndTime = findViewById(R.id.tvEndTime);
            tvOwnerCount = findViewById(R.id.tvOwnerCount);
            tvVoteRatio = findViewById(R.id.tvVoteRatio);
            tvPassCount = findViewById(R.id.tvPassCount);
            tvRejectCount = findViewById(R.id.tvRejectCount);
            tvResultLabel = findViewById(R.id.tvResultLabel);
            tvDeadline = findViewById(R.id.tvDeadline);
            tvNotes = findViewById(R.id.tvNotes);
            tvHouseName = findViewById(R.id.tvHouseName);
            layoutVote = findViewById(R.id.layoutVote);
            layoutResult = findViewById(R.id.layoutResult);
            TextView tvTips = findViewById(R.id.tvTips);
            TextView tvOpinion = findViewById(R.id.tvOpinion);
            viewOpinion = findViewById(R.id.viewOpinion);
            viewAgree = findViewById(R.id.viewAgree);
            viewReject = findViewById(R.id.viewReject);
            tvActionButton = findViewById(R.id.tvActionButton);
            ivStatusIcon = findViewById(R.id.ivStatusIcon);
            layoutFiles = findViewById(R.id.layoutFiles);

            // Every listener is constructed with this activity, which gives it the public fields
            // and static helpers above.
            layoutVote.setOnClickListener(new DecisionsRelatedClickListener(this));
            layoutResult.setOnClickListener(new CostOfClickListener(this));
            viewAgree.setOnClickListener(new DecisionInventoryClickListener(this));
            viewReject.setOnClickListener(new PublicOrderClickListener(this));
            viewOpinion.setOnClickListener(new PlanPdfClickListener(this));
            ivStatusIcon.setOnClickListener(new CalculationRuleClickListener(this));

            // Loading is shown before the request is enqueued. The request sends whatever tableId
            // and code were read above, even 0 and null.
            showLoading();
            // 请求API
            AppUtils.createService(InvestigationApi.class)
                    .getDecisionsDetail(new DecisionsDetailRequestModel(tableId,ownerVoteOpinCode))
                    .enqueue(new DecisionsDetailCallback(this));

    }
}
