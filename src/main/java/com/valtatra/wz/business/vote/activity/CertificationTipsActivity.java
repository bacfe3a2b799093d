/*
 * Shows the certification screen, whose submit button is handled by
 * CertificationTipsClickListener. buildDialog returns a dialog with three choices: owner,
 * non-owner and real-name. Tapping a choice highlights it, and 300 ms later the dialog is
 * dismissed and AppUtils.openPage is called with the matching label. A one-element boolean array,
 * shared by the three choice handlers, lets only the first tap queue a page. The show listener
 * resets that array each time the dialog appears.
 */
package com.valtatra.wz.business.vote.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.dialog2.MainHandlerHolder;
import app.ui.dialog2.UiUtils;
import app.vote.listener.CertificationTipsClickListener;

import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import app.util.AppUtils;

/**
 * 我的认证
 */
public class CertificationTipsActivity extends BaseTitleActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_certification_tips;
    }
    public Button submitButton;//我要认证按钮
    public Dialog certificationDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBackgroundColor(R.color.title_bar_color);
        setTitle("我的认证");

        submitButton = findViewById(R.id.btn_sumit_certified_apply);
        submitButton.setOnClickListener(new CertificationTipsClickListener(this));


    }

    /**
     * Builds a new, unshown dialog on each call. It returns null when the activity is already
     * destroyed, so callers must check for null before showing it.
     */
    public Dialog buildDialog() {
        // 页面关闭了，不再显示弹框
        if (AppUtils.isActivityDestroyed(this)) {
            return null;
        }
        Dialog dialog = new Dialog(this, R.style.TransparentDialog);
        // The window feature has to be requested before setContentView, since Android throws if it
        // is requested after the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_certification_tips);

        Window window = dialog.getWindow();
        if (window != null) {
            // With a transparent window background, only the dialog layout's own drawing is
            // visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView ownerTag = dialog.findViewById(R.id.ownerTag);
        TextView notOwnerTag = dialog.findViewById(R.id.notOwnerTag);
        TextView realNameTag = dialog.findViewById(R.id.realNameTag);
        ImageView closeBtn = dialog.findViewById(R.id.closeBtn);
        // A one-element array lets the lambda and the anonymous listeners share a flag they can
        // change, because Java lets them capture only effectively final locals.
        final boolean[] authQueued = {false};
        // Resetting on every show lets a dialog that is shown again accept a new choice.
        dialog.setOnShowListener(d -> authQueued[0] = false);

        // 默认全部未选中
        applyTabStyle(ownerTag, false);
        applyTabStyle(notOwnerTag, false);
        applyTabStyle(realNameTag, false);

        ownerTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps while a page is queued. For example, a second tap on another tag
                // within the 300 ms delay would otherwise queue a second openPage.
                if (authQueued[0]) return;
                authQueued[0] = true;
                applyTabStyle(ownerTag, true);
                applyTabStyle(notOwnerTag, false);
                applyTabStyle(realNameTag, false);

                // 延迟300ms后跳转
                MainHandlerHolder.mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed before the page is opened.
                        AppUtils.dismissDialog(dialog);
                        startOwnerAuth();
                    }
                }, 300);
            }
        });

        notOwnerTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (authQueued[0]) return;
                authQueued[0] = true;
                applyTabStyle(ownerTag, false);
                applyTabStyle(notOwnerTag, true);
                applyTabStyle(realNameTag, false);

                // 延迟300ms后跳转
                MainHandlerHolder.mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.dismissDialog(dialog);
                        startNonOwnerAuth();
                    }
                }, 300);
            }
        });

        realNameTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (authQueued[0]) return;
                authQueued[0] = true;
                applyTabStyle(ownerTag, false);
                applyTabStyle(notOwnerTag, false);
                applyTabStyle(realNameTag, true);

                // 延迟300ms后跳转
                MainHandlerHolder.mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.dismissDialog(dialog);
                        startRealNameAuth();
                    }
                }, 300);
            }
        });

        // Closing does not touch authQueued, because nothing has been queued at that point.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.dismissDialog(dialog);
            }
        });

        return dialog;
    }

    private void startNonOwnerAuth() {
        AppUtils.openPage("开始非业主认证",
                null);
    }

    private void startOwnerAuth() {
        AppUtils.openPage("开始业主认证",
                null);
    }

    private void startRealNameAuth() {
        AppUtils.openPage("开始实名认证",
                null);
    }

    /**
     * Each call gets a fresh drawable from createBackground, so the three tabs never share one
     * drawable instance.
     */
    private void applyTabStyle(TextView tab, boolean selected) {
        if (selected) {
            // 选中状态：黄色实心背景 + 白色文字
            tab.setBackground(createBackground(true));
            tab.setTextColor(Color.WHITE);
        } else {
            // 未选中状态：黄色边框 + 黄色文字
            tab.setBackground(createBackground(false));
            tab.setTextColor(Color.parseColor("#f5c744"));
        }
    }

    /**
     * Selected tabs are filled with the accent color. Unselected tabs get only a 2 dp stroke in
     * that color and no fill. Both get a 5 dp corner radius, converted to pixels by UiUtils.dp2px.
     */
    private GradientDrawable createBackground(boolean isSelected) {
        GradientDrawable drawable = new GradientDrawable();
        if (isSelected) {
            drawable.setColor(Color.parseColor("#f5c744"));
        } else {
            drawable.setStroke(UiUtils.dp2px(2.0F), Color.parseColor("#f5c744"));
        }
        drawable.setCornerRadius(UiUtils.dp2px(5.0F));
        return drawable;
    }
}
