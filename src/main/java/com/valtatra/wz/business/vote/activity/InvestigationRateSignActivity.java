/*
 * Signature pad for a survey result. It receives the result model, room number and project code
 * through the intent built by createIntent, keeps them in public fields, and hands this activity
 * to the listeners on the paint view and on the reset and confirm buttons. showResultDialog shows
 * a completion dialog, and any way of closing it sets RESULT_OK and finishes the screen 500 ms
 * later through the shared main handler. The static helpers let other classes trigger
 * dismissLoadingDelayed and the result dialog.
 */
package com.valtatra.wz.business.vote.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.vote.listener.ResignClickListener;
import app.vote.listener.SignPadCallback;
import app.vote.listener.SignSubmitClickListener;
import app.ui.dialog2.MainHandlerHolder;

import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.model.InvestigationResultUploadModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.widget.PaintView;

import app.util.AppUtils;

public class InvestigationRateSignActivity extends BaseTitleActivity {
    public PaintView paintView;
    public Button clearButton;
    public Button confirmButton;
    public ImageView signImage;
    public TextView hintText;
    public String content;
    /**
     * Holds the current result dialog, so a repeated call can dismiss the earlier one before
     * creating a new one.
     */
    public Dialog dialog;

    public InvestigationResultUploadModel resultModel;
    public String projectCode;
    public String roomNo;

    /**
     * Only builds the intent; the caller launches it, for example for a result, so that it
     * receives the RESULT_OK set when the dialog closes.
     */
    public static Intent createIntent(Context context
            , InvestigationResultUploadModel listBeanModel, String roomNo,
                               String projectCode) {
        Intent intent = new Intent(context, InvestigationRateSignActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The model goes in as a Serializable extra under "data", which is the form onCreate reads
        // back; these keys must match those in onCreate.
        intent.putExtra("data", listBeanModel);
        intent.putExtra("roomNo", roomNo);
        intent.putExtra("projectCode", projectCode);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pop_paint_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBackgroundColor(R.color.window_background);
        setTitle("签名板");
        // A missing extra leaves the matching field null.
        resultModel = (InvestigationResultUploadModel) getIntent().getSerializableExtra("data");
        roomNo = getIntent().getStringExtra("roomNo");
        projectCode = getIntent().getStringExtra("projectCode");

        paintView = findViewById(R.id.painter);
        clearButton = findViewById(R.id.bt_reset);
        confirmButton = findViewById(R.id.bt_ok);
        signImage = findViewById(R.id.iv_sign);
        hintText = findViewById(R.id.tv_hint);

        paintView.setOnFinishPaintListener(new SignPadCallback(this));
        clearButton.setOnClickListener(new ResignClickListener(this));
        confirmButton.setOnClickListener(new SignSubmitClickListener(this));
    }

    public static void dismissLoading(InvestigationRateSignActivity investigationRateSignActivity) {
        investigationRateSignActivity.dismissLoadingDelayed();
    }

    public static void dismissLoadingOnError(InvestigationRateSignActivity investigationRateSignActivity) {
        investigationRateSignActivity.dismissLoadingDelayed();
    }

    public static void showResult(InvestigationRateSignActivity investigationRateSignActivity) {
        investigationRateSignActivity.showResultDialog();
    }

    /**
     * 结果提示框，关闭后返回上一页
     */
    public final void showResultDialog() {
        // A destroyed activity has no valid window for a dialog, so the method returns without
        // showing anything.
        if (AppUtils.isDestroyed(this)) {
            return;
        }
        // Dismisses any dialog left over from an earlier call so that only one is shown.
        AppUtils.dismissDialog(dialog);
        dialog = new Dialog(this, R.style.dialog_theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_download_install);
        dialog.setCanceledOnTouchOutside(true);// 可以点击外部取消
        // Back press can close the dialog too, and it then reaches the same dismiss listener.
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets only the layout's own drawing show.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Every dismissal, whether by back press, outside touch or the button, sets RESULT_OK and
        // finishes after 500 ms, so the caller gets the same result on every path.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog1) {
                MainHandlerHolder.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InvestigationRateSignActivity.this.setResult(RESULT_OK);
                        InvestigationRateSignActivity.this.finish();
                    }
                }, 500);
            }
        });

        TextView bt = dialog.findViewById(R.id.btn_download_ok);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here also fires the dismiss listener above, so two delayed runnables
                // are posted, each calling setResult(RESULT_OK) and finish.
                AppUtils.dismissDialog(dialog);
                MainHandlerHolder.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InvestigationRateSignActivity.this.setResult(RESULT_OK);
                        InvestigationRateSignActivity.this.finish();
                    }
                }, 500);
            }
        });
        dialog.show();
    }

}
