/*
 * Hosts the step-by-step form for starting a suggestion. The pager holds three pages: the form,
 * attachments and face authentication. Swiping is disabled, so pages change only through
 * selectTab. selectTab moves to a step, marks the step header done, and passes the created
 * record's tableId to the fragment for that step. The back arrow asks for confirmation before
 * closing.
 */
package com.valtatra.wz.business.suggestion.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.suggestion.fragment.FaceAuthFragment;
import app.suggestion.fragment.SuggestionAttachFragment;
import app.suggestion.fragment.SuggestionFormFragment;
import app.adapter.TabFragmentAdapter;
import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.base.activity.title.DefaultTitle;
import com.valtatra.wz.framework.widget.FixedViewPager;

import java.util.Arrays;

/**
 * 说明：发起倡议填写界面
 */
public class SuggestionContentActivity extends BaseTitleActivity {
    /**
     * Kept as a field so the cancel button's listener, built before the dialog exists, can dismiss
     * it later.
     */
    public Dialog cancelDialog;
    // TAB
    public ImageView tabIcon1;
    public TextView tabText1;
    public ImageView tabIcon2;
    public TextView tabText2;
    public FixedViewPager pager;
    // 编号
    public String eCode;
    public SuggestionAttachFragment fragmentOne;
    // 倡议的人脸识别
    public FaceAuthFragment fragmentTwo;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_suggestion_content;
    }

    // 供内部类调用的访问方法
    public static Context contextForTitle(SuggestionContentActivity activity) {
        return activity.getActivityContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置标题背景
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        // TAB
        tabIcon1 = findViewById(R.id.tabIcon1);
        tabText1 = findViewById(R.id.tabText1);
        tabIcon2 = findViewById(R.id.tabIcon2);
        tabText2 = findViewById(R.id.tabText2);
        pager = findViewById(R.id.pager);
        eCode = getIntent().getStringExtra("eCode");
        // Swiping is off so the user cannot skip steps; selectTab is the only way the page
        // changes.
        pager.setCanScroll(false);
        fragmentOne = new SuggestionAttachFragment();
        fragmentTwo = new FaceAuthFragment();
        SuggestionFormFragment formFragment = new SuggestionFormFragment();
        // The form fragment receives eCode as its userId; the other two fragments get their table
        // id later, in selectTab.
        formFragment.userId = eCode;
        // Page indexes are 0 for the form, 1 for attachments and 2 for face auth. These match the
        // sqDefineCode values selectTab accepts.
        pager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), Arrays.asList(formFragment, fragmentOne, fragmentTwo)));
    }

    /**
     * 启动发起倡议页面
     *
     * @param context 上下文
     */
    public static void start(Context context, String eCode, int callback) {
        Intent intent = new Intent(context, SuggestionContentActivity.class);
        intent.putExtra("eCode", eCode);
        // From an Activity the callback becomes the request code. SuggestionActivity passes 1,
        // which triggers its list refresh on RESULT_OK.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, callback);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onTitleInit(DefaultTitle title) {
        title.setTitle(R.string.suggestion_content_title);
        title.getLeftArrow().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes getActivityContext() returns an Activity. "取消" only dismisses
                // the dialog, while "确定" closes the screen.
                cancelDialog = AppUtils.createConfirmDialog((Activity) contextForTitle(SuggestionContentActivity.this), null, "确定放弃发起倡议吗?", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.dismissDialog(cancelDialog);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finish() runs without setResult, so the caller gets RESULT_CANCELED and
                        // SuggestionActivity does not reload its lists.
                        finish();
                    }
                });
                AppUtils.showDialog(cancelDialog);
            }
        });
    }

    /**
     * sqDefineCode is both the page index and the step number. For example, selectTab(1, 42) shows
     * the attachment page, marks step one done, sets step two pending, and gives 42 to the
     * attachment request. Values other than 1 and 2 still move the pager but change no header or
     * fragment.
     */
    public void selectTab(int sqDefineCode, long tableId) {
        pager.setCurrentItem(sqDefineCode);
        if (sqDefineCode == 1) {
            tabIcon1.setImageResource(R.mipmap.step_done_icon);
            tabText1.setBackgroundResource(R.mipmap.step_done_bg);
            tabText1.setTextColor(Color.parseColor("#FFFFFF"));
            tabIcon2.setImageResource(R.mipmap.step_pending_icon);
            // fragmentOne must have created attachmentRequest by now, or this call fails.
            fragmentOne.attachmentRequest.setTableId(tableId);
        } else if (sqDefineCode == 2) {
            tabIcon2.setImageResource(R.mipmap.step_done_icon);
            tabText2.setBackgroundResource(R.mipmap.step_done_bg2);
            tabText2.setTextColor(Color.parseColor("#FFFFFF"));
            // The face step keeps the id in two places: its request body and its own tableId
            // field.
            fragmentTwo.requestBody.setTableId(tableId);
            fragmentTwo.tableId = tableId;
        }
    }
}
