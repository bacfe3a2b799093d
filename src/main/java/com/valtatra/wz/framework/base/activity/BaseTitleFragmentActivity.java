/*
 * Fragment-hosting activity with a title bar. It swaps in a title layout, and once
 * BaseFragmentActivity.onCreate has inflated it and registered the activity, it sets a transparent
 * status bar, pads and colors the DefaultTitle and calls onTitleReady. Back handling follows
 * interceptBackKey both here and in DefaultTitle's arrow, and the title and side-view setters pass
 * straight through to the bar.
 */
package com.valtatra.wz.framework.base.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.env.AppEnvironment;

import com.valtatra.wz.framework.base.activity.title.DefaultTitle;
import com.valtatra.wz.R;

/**
 * 带标题栏的 Fragment 容器 Activity
 */

public class BaseTitleFragmentActivity extends BaseFragmentActivity {

    /**
     * 默认布局
     */
    @Override
    public int getLayoutId() {
        // addFragment adds into fragment_container, so this layout needs that id as well as
        // default_title.
        return R.layout.activity_base_title_fragment;
    }

    public DefaultTitle titleBar;

    /**
     * 默认标题栏背景色
     */
    public int getTitleBarColor() {
        return R.color.title_bar_color;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 状态栏字体颜色设置深色黑色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        titleBar = findViewById(R.id.default_title);

        // Padding by the status bar height keeps the title clear of the transparent status bar;
        // onTitleReady runs only after the bar is found, padded and colored, so overrides can rely
        // on titleBar.
        titleBar.setPadding(0, AppEnvironment.statusBarHeight, 0, 0);
        //设置标题栏背景色
        titleBar.setBackgroundColor(getResources().getColor(getTitleBarColor()));
        //标题栏初始化后回调
        onTitleReady();
    }


    /**
     * 拦截返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back and skips the default Back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && interceptBackKey()) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * onKeyDown 中是否拦截
     *
     * @return true 拦截，调用该方法者自己进行处理
     */
    public boolean interceptBackKey() {
        return false;
    }

    /**
     * 标题栏初始化后回调
     */
    public void onTitleReady() {

    }


    /**
     * 设置标题栏内容
     */
    public void setTitleText(String text) {
        // Unlike BaseTitleActivity.setTitleText, this goes through DefaultTitle.setTitle, which
        // also limits the title to one line; null or empty text becomes an empty string.
        if (!TextUtils.isEmpty(text)) {
            titleBar.setTitle(text);
        } else {
            titleBar.setTitle("");
        }
    }

    /**
     * 设置标题栏左侧视图
     */
    public void setLeftTitleView(View view) {
        if (null != titleBar) {
            titleBar.replaceLeftView(view, null);
        }
    }

    /**
     * 设置标题栏右侧视图
     */
    public void setRightTitleView(View view) {
        if (null == titleBar) {
            return;
        }
        titleBar.replaceRightView(view, null);
    }
}
