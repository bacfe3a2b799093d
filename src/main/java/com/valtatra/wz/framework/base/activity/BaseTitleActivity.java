/*
 * Activity with a title bar: its fixed layout is a shell holding a DefaultTitle and a content
 * container, and onCreate inflates the subclass layout from getLayoutResId into that container.
 * After BaseActivity.onCreate it makes the status bar transparent with dark icons, then pads and
 * colors the title. It loads the stored account into themeConfig and calls onTitleInit so
 * subclasses can restyle the bar. It also offers a loading dialog, Back-key interception shared
 * with DefaultTitle's arrow, and one-second delayed tasks whose Handler and Timer are cleared in
 * onDestroy.
 */
package com.valtatra.wz.framework.base.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.account.model.AccountModel;
import app.account.storage.AccountStorage;
import app.env.AppEnvironment;

import com.valtatra.wz.framework.base.activity.title.DefaultTitle;

import app.util.AppUtils;

import java.util.Timer;
import java.util.TimerTask;
import com.valtatra.wz.R;

public class BaseTitleActivity extends BaseActivity {

    public DefaultTitle titleBar;

    public AccountModel themeConfig;

    /**
     * 加载对话框
     */
    public Dialog loadingDialog;

    /**
     * 标题栏初始化后回调，可在此修改标题栏样式
     */
    public void onTitleInit(DefaultTitle defaultTitle) {

    }

    /**
     * 固定使用带标题栏的布局
     */
    @Override
    public final int getLayoutId() {
        // Final so that BaseActivity.onCreate always inflates this shell; subclasses give their
        // own content through getLayoutResId instead.
        return R.layout.activity_base_title;
    }

    /**
     * 子类返回内容布局
     */
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From Lollipop on, the translucent flag is replaced by a fullscreen layout with a
        // transparent bar, so the window draws under the status bar and the title's top padding
        // keeps its contents clear.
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

        // Top padding equals AppEnvironment.statusBarHeight, which pushes the title contents below
        // the transparent status bar.
        titleBar.setPadding(0, AppEnvironment.statusBarHeight, 0, 0);
        //设置标题栏背景色
        titleBar.setBackgroundColor(getResources().getColor(getTitleBarColor()));

        themeConfig = AccountStorage.getInstance().loadAccount();
        // Called before the content layout is inflated, so views from getLayoutResId are not yet
        // in the hierarchy while onTitleInit runs.
        onTitleInit(titleBar);

        ViewGroup container = findViewById(R.id.title_content_container);
        // Inflated with no parent and then added with MATCH_PARENT in both directions, so the
        // content fills the container.
        View content = getLayoutInflater().inflate(getLayoutResId(), null);
        container.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 默认标题栏背景色，可以重写覆盖
     */
    public int getTitleBarColor() {
        return R.color.title_bar_color;
    }

    /**
     * 设置Title栏内容
     */
    public void setTitle(String text) {
        setTitleText(text, 1);
    }

    public void setTitleText(String text) {
        setTitleText(text, 1);
    }

    public void setTitleText(String text, int lines) {
        // Null or empty text clears the title instead of passing null on.
        if (!TextUtils.isEmpty(text)) {
            titleBar.setTitleWithLines(text, lines);
        } else {
            titleBar.setTitleWithLines("", lines);
        }
    }

    /**
     * 动态设置标题栏背景色
     */
    public void setTitleBackgroundColor(int color) {
        titleBar.setBackgroundColor(getResources().getColor(color));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and clearing the handler's queue keeps pending one-second tasks
        // from running after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 拦截返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed when interceptBackKey returns true; DefaultTitle's arrow checks the
        // same method before finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && interceptBackKey()) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 是否拦截返回按键
     * 返回true 拦截
     * 返回false 不拦截
     */
    public boolean interceptBackKey() {
        return false;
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
        if (null == titleBar) return;
        titleBar.replaceRightView(view, null);
    }

    public void showLoading() {
        showLoadingDialog("正在加载中…");
    }

    // Other names the screens use for showing and closing the loading dialog.
    public void showLoading(String message) {
        showLoadingDialog(message);
    }

    public void showLoadingText(String message) {
        showLoadingDialog(message);
    }

    public void hideLoading() {
        AppUtils.dismissDialog(loadingDialog);
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    /**
     * 显示加载对话框
     */
    public void showLoadingDialog(String message) {
        // Created anew on each call so the requested message is shown; any earlier dialog is closed first.
        if (loadingDialog != null) {
            AppUtils.dismissDialog(loadingDialog);
        }
        loadingDialog = AppUtils.createLoadingDialog(this, message);
        AppUtils.showDialog(loadingDialog);
    }

    public Handler handler;

    /**
     * 延时一秒后关闭加载对话框并执行回调
     */
    public void postDelayedTask(DelayedTask runnable) {
        // The Handler is made on first use with the no-argument constructor, so it posts to the
        // looper of the thread that first calls this method.
        if (handler == null) {
            handler = new Handler();
        }

        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    AppUtils.dismissDialog(loadingDialog);
                }
                runnable.run();
            }
        };

        // After 1000 ms the current loading dialog, if any, is dismissed and then the task runs;
        // loadingDialog is read when the delay ends, not when the task is posted.
        handler.postDelayed(r, 1000);
    }

    public Timer timer;
    public TimerTask timerTask;

    /**
     * 延时一秒关闭加载对话框
     */
    public void dismissLoadingDelayed() {
        if (timer == null) {
            timer = new Timer();
        }
        // Each call replaces timerTask with a new task, but tasks scheduled earlier still fire;
        // the task runs on the Timer's own thread, and any exception from dismissing is caught and
        // printed.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    AppUtils.dismissDialog(loadingDialog);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer.schedule(timerTask, 1000);
    }

    public interface DelayedTask {
        void run();
    }

}
