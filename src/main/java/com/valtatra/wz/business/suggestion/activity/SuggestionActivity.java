/*
 * Hosts the suggestion home screen: two pages, the user's sent suggestions and received ones, in a
 * ViewPager kept in step with a segment tab bar by two listeners. The "code" extra is given to
 * both fragments as their keyword. The title bar's add icon asks for confirmation and then opens
 * SuggestionContentActivity with request code 1. A RESULT_OK under that code makes both lists
 * reload.
 */
package com.valtatra.wz.business.suggestion.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;
import com.flyco.tablayout.SegmentTabLayout;
import app.suggestion.dialog.SuggestionConfirmDialog;
import app.suggestion.fragment.ReceivedSuggestionFragment;
import app.suggestion.fragment.SentSuggestionFragment;
import app.suggestion.listener.SuggestionPageChangeListener;
import app.suggestion.listener.SuggestionTabListener;
import app.adapter.TabFragmentAdapter;
import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.base.activity.title.DefaultTitle;

import java.util.Arrays;

/**
 * 说明：倡议模块首页
 */
public class SuggestionActivity extends BaseTitleActivity {

    // 我的倡议页面与我的回应页面
    public ViewPager viewPager;
    // 我的倡议
    public SentSuggestionFragment contentFragment;
    // 我的回应
    public ReceivedSuggestionFragment responseFragment;
    // Tab标签
    public SegmentTabLayout tabLayout;
    // Tab Title
    public String[] tabTitles = new String[]{"我的倡议", "我的响应"};
    // 当前编号
    public String code;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_suggestion;
    }

    // 供内部类调用的访问方法
    public static Context contextForTitle(SuggestionActivity activity) {
        return activity.getActivityContext();
    }

    public static Context contextForTab(SuggestionActivity activity) {
        return activity.getActivityContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置标题背景
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        // 获取基础信息
        code = getIntent().getStringExtra("code");
        // 初始化控件及内容页面
        tabLayout = findViewById(R.id.suggestionTab);
        viewPager = findViewById(R.id.viewpager);
        contentFragment = new SentSuggestionFragment();
        // The fragments are built here, before the adapter, so the activity keeps direct
        // references for the refresh in onActivityResult.
        responseFragment = new ReceivedSuggestionFragment();
        // 传入参数
        contentFragment.keyword = responseFragment.keyword = code;
        // 内容承载器
        TabFragmentAdapter adapter;
        // Page order is sent then received, matching tabTitles. Index 0 is "我的倡议" and index 1 is
        // "我的响应", so tab and page positions line up.
        adapter = new TabFragmentAdapter(getSupportFragmentManager(), Arrays.asList(contentFragment, responseFragment));
        // 设置滚动视图的加载页面
        viewPager.setAdapter(adapter);
        // 加载Tab标题
        tabLayout.setTabData(tabTitles);
        // 设置顶部Tab改变监听器
        tabLayout.setOnTabSelectListener(new SuggestionTabListener(this));
        // 设置内容改变监听器
        viewPager.addOnPageChangeListener(new SuggestionPageChangeListener(this));
        // Opens on the sent-suggestions page.
        viewPager.setCurrentItem(0);
    }

    /**
     * 启动倡议首页
     *
     * @param context 上下文
     */
    public static void start(Context context, String code) {
        Intent intent = new Intent(context, SuggestionActivity.class);
        intent.putExtra("code", code);
        // Outside an Activity, Android requires FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one the add button passes to SuggestionContentActivity.start. Any
        // other code, or a cancelled result, leaves the lists as they are.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 刷新列表
            contentFragment.loadSuggestionList();
            responseFragment.loadSuggestionList();
        }
    }

    @Override
    public void onTitleInit(DefaultTitle title) {
        title.setTitle(R.string.suggestion_title);
        // 右边按钮代码
        int dp15 = AppUtils.dpToPx(15.0F);
        ImageView rightImage = new ImageView(this);
        // 设置内边距
        rightImage.setPadding(dp15, dp15, dp15, dp15);
        rightImage.setImageResource(R.mipmap.title_add_icon);
        rightImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SuggestionContentActivity opens only when the dialog reports state true; false
                // does nothing.
                SuggestionConfirmDialog confirmDialog = new SuggestionConfirmDialog(contextForTitle(SuggestionActivity.this), new SuggestionConfirmDialog.DialogCallback() {
                    @Override
                    public void onConfirm(boolean state) {
                        if (state) {
                            // The home screen's code becomes the new form's eCode, and request
                            // code 1 routes its result back to the refresh above.
                            SuggestionContentActivity.start(contextForTab(SuggestionActivity.this), code, 1);
                        }
                    }
                });
                AppUtils.showDialog(confirmDialog.dialog);
            }
        });
        title.setRightView(rightImage);
    }
}
