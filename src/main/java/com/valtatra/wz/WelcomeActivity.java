/*
 * Runs the splash screen: it makes sure the user agreement has been accepted, asks for storage
 * permissions, then waits for both a two-second delay and an auto-login attempt before opening the
 * home or login screen. Whether permissions are granted or denied, the same two calls follow:
 * startSplashTimer posts the delay task and starts login, and navigateWhenReady waits on the
 * flags. mDelayComplete is set by the delay task on the main thread, and mLoadComplete and
 * mNavToHome by the login outcome. A background thread polls these flags, which is why they are
 * volatile.
 */
package com.valtatra.wz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.account.manager.AccountManager;
import app.account.listener.StartupCallback;
import app.account.storage.AccountStorage;
import app.account.storage.PrefsStorage;
import app.activity.ActivityStack;
import app.preferences.PreferenceStore;
import app.ui.dialog2.MainHandlerHolder;
import app.ui.dialog2.PermissionManager;

import app.util.AppUtils;

import com.valtatra.wz.business.home.activity.HomeActivity;
import com.valtatra.wz.business.login.activity.AccountLoginActivity;
import com.valtatra.wz.business.login.activity.UserAgreementActivity;
import com.valtatra.wz.framework.base.activity.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressLint("CheckResult")
public class WelcomeActivity extends BaseActivity {
    static {
        String[] storagePermissions = {
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
        };
    }

    /**
     * Retries left after a failed auto-login; starting at 1 allows one retry before giving up.
     */
    public int mRetryCount1 = 1;
    public volatile boolean mLoadComplete;     /** 资源是否加载完毕 */
    public volatile boolean mNavToHome;        /** 导航至主页的标志 */
    public volatile boolean mDelayComplete;    /** 延时完成的标志 */
    public ReadyFlagTask mDelayTask;           /** 启动页延时任务 */

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a stored true for default_user_agreement, the agreement screen is opened for a
        // result after 500 ms, and onActivityResult carries start-up on from there.
        if (!PreferenceStore.InstanceHolder.INSTANCE.getPreferences().getBoolean("default" + "_" + "user_agreement", false)) {
            MainHandlerHolder.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UserAgreementActivity.startForResult(getActivityContext(), 0, 2);
                }
            }, 500L);
        } else {
            PermissionManager.getInstance().requestPermissions(this, PermissionManager.storagePermissionsLite,
                    new PermissionManager.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            startSplashTimer(WelcomeActivity.this);
                            navigateWhenReady();
                        }

                        @Override
                        public void onDenied() {
                            startSplashTimer(WelcomeActivity.this);
                            navigateWhenReady();
                        }
                    });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the request code and grant results to PermissionManager, which the permission
        // requests in this class go through.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    /** 在延时结束后，检查存储的用户信息后导航至主页或登录页 */
    public final void navigateWhenReady() {
        // Each call creates its own executor; the shutdown below still lets both queued tasks run,
        // then lets the thread end.
        ExecutorService readyObserverExecutor = Executors.newSingleThreadExecutor();
        readyObserverExecutor.submit(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    // Polls every 500 ms with no timeout, and stops once the activity is finishing.
                    // If either flag stays false, navigation never happens. Interrupts are
                    // swallowed and polling continues.
                    if ((mLoadComplete && mDelayComplete) || isFinishing()) break;
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // With one thread, this task starts only after the polling loop above exits, either
        // because both flags are true or because the activity is finishing.
        readyObserverExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // Posted to the main-thread handler so the screen switch and finish run on the UI
                // thread. The finishing check is repeated because the activity may have closed
                // between the loop ending and this running.
                MainHandlerHolder.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) return;
                        if (mNavToHome) {
                            HomeActivity.start(WelcomeActivity.this, false);
                        } else {
                            // Without the go-home flag, a non-empty stored hasLogin value still
                            // sends the user home; an empty one opens the login screen.
                            String uid = ((PrefsStorage) AccountStorage.getInstance().storage).getPrefs()
                                    .getString("hasLogin", "");
                            if (AppUtils.isNotEmpty(uid)) {
                                HomeActivity.start(getActivityContext(), false);
                            } else {
                                AccountLoginActivity.start((Context) WelcomeActivity.this);
                            }
                        }
                        finish();
                    }
                });
            }
        });
        readyObserverExecutor.shutdown();
    }

    /** 自动登录完成后，按剩余次数重新发起，次数用尽时标记加载完毕 */
    public final void loadWithRetry() {
        AccountManager.getInstance().autoLogin(new StartupCallback() {
            @Override
            public WelcomeActivity getActivity() {
                return WelcomeActivity.this;
            }

            @Override
            public void onFailure(String msg) {
                // With the count starting at 1, the first failure drops it to 0 and retries. The
                // second failure then marks loading done without going home. Counts outside 0 to 2
                // match neither branch.
                if (mRetryCount1 == 0) {
                    mLoadComplete = true;
                    mNavToHome = false;
                } else if (mRetryCount1 < 3 && mRetryCount1 > 0) {
                    mRetryCount1--;
                    loadWithRetry();
                }
            }
        });
    }

    /** 自动登录成功：加载完毕 */
    public static void setLoadComplete(WelcomeActivity activity, boolean complete) {
        activity.mLoadComplete = complete;
    }

    /** 自动登录成功：直接进入主页 */
    public static void setGoHomeDirectly(WelcomeActivity activity, boolean goHome) {
        activity.mNavToHome = goHome;
    }

    /** 启动页延时任务 */
    public static final class ReadyFlagTask implements Runnable {
        /**
         * Held weakly so the pending handler message does not keep the activity reachable; run
         * does nothing once the activity is gone or finishing.
         */
        public final WeakReference<WelcomeActivity> activityRef;

        ReadyFlagTask(WelcomeActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            WelcomeActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.mDelayComplete = true;
            }
        }
    }

    /** 启动页延时器 */
    public static void startSplashTimer(final WelcomeActivity activity) {
        // The one task instance is reused: on a repeat call the pending post is removed and posted
        // again, so the two-second delay restarts. Each call also starts another login attempt,
        // and mRetryCount1 is not reset.
        if (activity.mDelayTask == null) {
            activity.mDelayTask = new ReadyFlagTask(activity);
        } else {
            MainHandlerHolder.handler.removeCallbacks(activity.mDelayTask);
        }
        MainHandlerHolder.handler.postDelayed(activity.mDelayTask, 2000L);
        activity.loadWithRetry();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 continues into the same permission request as onCreate, whatever the
        // result code. For any other request, result code 0 (RESULT_CANCELED) calls
        // ActivityStack.finishAll.
        if (requestCode == 0) {
            PermissionManager.getInstance().requestPermissions(this, PermissionManager.storagePermissionsLite,
                    new PermissionManager.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            startSplashTimer(WelcomeActivity.this);
                            navigateWhenReady();
                        }

                        @Override
                        public void onDenied() {
                            startSplashTimer(WelcomeActivity.this);
                            navigateWhenReady();
                        }
                    });
        } else if (resultCode == 0) {
            ActivityStack.getInstance().finishAll();
        }
    }
}
