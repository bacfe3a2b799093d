/*
 * Runs a face liveness check. onCreate sets up a portrait window with no title bar and computes a
 * 268 dp square face frame, centred horizontally and 122 dp from the top. It starts an endless
 * spinner and embeds an MLLivenessDetectView built with that frame and the mode from the
 * LivenessManager singleton. The view reports through a CaptureCallback: a result or a code is
 * stored on LivenessManager before the activity finishes, while info codes 1 and 2 only change the
 * hint and prompt texts. Lifecycle calls are forwarded to the detect view and the animator.
 * Multi-window mode pauses detection and shows a bottom dialog whose button ends the check with
 * code 11403.
 */
package com.huawei.hms.mlsdk.livenessdetection.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.camera.yuv.Logger;
import app.liveness.api.CaptureCallback;
import app.liveness.api.CaptureResult;
import app.liveness.api.ColorRes;
import app.liveness.api.IdRes;
import app.liveness.api.LayoutRes;
import app.liveness.api.LivenessManager;
import app.liveness.api.StringRes;
import app.liveness.api.StyleRes;
import lib.ml.kit.liveness.detect.dialog.LivenessDialog;
import lib.ml.kit.liveness.detect.listener.BackClickListener;
import app.util.DensityUtils;

import com.huawei.hms.mlsdk.livenessdetection.MLLivenessDetectView;
import com.huawei.hms.mlsdk.livenessdetection.view.CircleProgressView;
import com.huawei.hms.mlsdk.livenessdetection.view.CustomCircleProgressView;

public final class LivenessDetectActivity extends Activity {
    /**
     * Set in onCreate to the wall-clock time in milliseconds and used there only for the timing
     * log line.
     */
    public Long startTime;

    /**
     * Last value reported by onMultiWindowModeChanged; onConfigurationChanged reads it to decide
     * whether to end the spinner.
     */
    public boolean inMultiWindow;

    /**
     * Endless 0 to 360 degree rotation of rotatingProgress, paused in onPause, resumed in
     * onResume, ended in multi-window handling and cancelled in onDestroy.
     */
    public ObjectAnimator rotateAnimator;

    public ImageView backButton;

    public CircleProgressView progressView;

    public MLLivenessDetectView livenessView;

    /**
     * Stays null until showMultiWindowDialog assigns it; the dialog button's listener dismisses
     * through this field.
     */
    public LivenessDialog dialog;

    public LivenessDialog.Holder dialogHolder;

    public TextView promptText;

    public CustomCircleProgressView rotatingProgress;

    public FrameLayout previewContainer;

    /**
     * Left edge of the face frame in pixels; the four preview bounds are computed together in
     * onCreate and passed to the detect view as one Rect.
     */
    public int previewLeft;

    public int previewTop;

    public int previewRight;

    public int previewBottom;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up; from API 29 on, the manifest or default theme stays in force.
        if (Build.VERSION.SDK_INT < 29) {
            setTheme(StyleRes.lightNoTitleTheme);
            Logger.info(getLogTag(), "Theme lightNoTitleTheme");
        }
        Logger.info(getLogTag(), "onCreate");
        startTime = System.currentTimeMillis();
        Logger.info("TimeDelay", "LivenessDetectActivityOnCreate: " + startTime);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Window features must be requested before setContentView, otherwise Android throws when
        // the content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(LayoutRes.mlkit_custom_detection_layout);
        if (Build.VERSION.SDK_INT >= 21) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setNavigationBarColor(Color.TRANSPARENT);
            window.setStatusBarColor(getResources().getColor(ColorRes.livenessbg));
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // This second call replaces the transparent navigation bar colour set a few lines
            // above.
            window.setNavigationBarColor(getResources().getColor(ColorRes.statecolor));
            // Dark only when the background color resource resolves to black
            boolean mIsOsDarkMode;
            Context appContext = getApplicationContext();
            // Pure white means light; otherwise dark holds only when the colour is exactly opaque
            // black, so any other colour also counts as light.
            if (appContext == null || appContext.getResources().getColor(ColorRes.livenessbg)
                    == Color.parseColor("#FFFFFFFF")) {
                mIsOsDarkMode = false;
            } else {
                mIsOsDarkMode = appContext.getResources().getColor(ColorRes.livenessbg)
                        == Color.parseColor("#000000");
            }
            if (!mIsOsDarkMode) {
                // This replaces the flags set earlier, dropping LAYOUT_HIDE_NAVIGATION and
                // LAYOUT_STABLE, and asks for dark status bar icons on the light background.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                Logger.info(getLogTag(), "theme gettheme light");
            } else {
                Logger.info(getLogTag(), "themegettheme night");
            }
        } else {
            // Below API 21 the bars are made translucent instead of coloured.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        previewContainer = findViewById(IdRes.IDpreview_view);
        RelativeLayout rl_id = findViewById(IdRes.fl_id);
        backButton = findViewById(IdRes.img_back);
        progressView = findViewById(IdRes.surfaceviewprogress);
        rotatingProgress = findViewById(IdRes.customcircleprogressview);
        promptText = findViewById(IdRes.promptmessage);
        setTitleText(getString(StringRes.mlkit_liveness_detect_name));
        progressView.setTotalProgress(100.0f);
        dialogHolder = new LivenessDialog.Holder(this);
        backButton.setOnClickListener(new BackClickListener(this));
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Using the smaller screen side keeps the frame centred on the portrait width. Example:
        // 1080 by 2340 pixels with dp2px(268) returning 804 and dp2px(122) returning 366 gives
        // left 138, top 366, right 942 and bottom 1170.
        this.previewLeft = (Math.min(outMetrics.heightPixels, outMetrics.widthPixels)
                - DensityUtils.dp2px(this, 268.0F)) / 2;
        this.previewTop = DensityUtils.dp2px(this, 122.0F);
        this.previewRight = DensityUtils.dp2px(this, 268.0F) + previewLeft;
        this.previewBottom = DensityUtils.dp2px(this, 268.0F) + previewTop;
        Logger.info(getLogTag(), "LivenessDetectActivity: Rectleft" + previewLeft);
        Logger.info(getLogTag(), "LivenessDetectActivity: Rectright" + previewRight);
        Logger.info(getLogTag(), "LivenessDetectActivity: Recttop" + previewTop);
        Logger.info(getLogTag(), "LivenessDetectActivity: Rectbottom" + previewBottom);
        Logger.info(getLogTag(), "LivenessDetectActivity: widthPixels: " + outMetrics.widthPixels);
        Logger.info(getLogTag(), "LivenessDetectActivity: heightPixels: " + outMetrics.heightPixels);
        // With 804 for 268 dp, 1.2 times 804 is 964.8, truncated by the cast to 964; the container
        // is widened only when that fits the screen width.
        int surfaceWidth = (int) (1.2 * DensityUtils.dp2px(this, 268.0F));
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        if (surfaceWidth <= mDisplayMetrics.widthPixels) {
            ViewGroup.LayoutParams lp = previewContainer.getLayoutParams();
            lp.width = surfaceWidth;
            previewContainer.setLayoutParams(lp);
        }
        // Clears any view animation on the spinner before the property animator drives its
        // rotation.
        rotatingProgress.clearAnimation();
        rotateAnimator = ObjectAnimator.ofFloat(rotatingProgress, "rotation", 0f, 360f);
        rotateAnimator.setDuration(2900);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        new ValueAnimator();
        // A repeat count of -1 equals ValueAnimator.INFINITE, so the spinner turns until it is
        // paused, ended or cancelled.
        rotateAnimator.setRepeatCount(-1);
        rotateAnimator.start();
        MLLivenessDetectView.Builder builder = new MLLivenessDetectView.Builder();
        builder.context = this;
        builder.options = LivenessManager.getInstance().config.mode;
        builder.faceFrameRect = new Rect(previewLeft, previewTop, previewRight, previewBottom);
        builder.detectCallback = new CaptureCallback() {
            @Override
            public void onResult(final CaptureResult result) {
                LivenessManager.getInstance().setResult(result);
                if (Build.VERSION.SDK_INT >= 29) {
                    // On API 29 and later, force dark is disabled on the progress view so the
                    // chosen black or white background is not recoloured.
                    progressView.setForceDarkAllowed(false);
                }
                if (LivenessDetectActivity.isNightMode(LivenessDetectActivity.this)) {
                    progressView.setBackgroundColor(Color.BLACK);
                    Logger.info(getLogTag(), "nightMode: callbacknight");
                } else {
                    progressView.setBackgroundColor(Color.WHITE);
                    Logger.info(getLogTag(), "nightMode: callbacklight");
                }
                finish();
            }

            @Override
            public void onMessage(int infoCode, Bundle data) {
                Logger.info(getLogTag(), "info: " + infoCode);
            }

            @Override
            public void onCode(int errorCode) {
                // Codes go through setMode, the same channel the back press and the multi-window
                // dialog use with 11403.
                LivenessManager.getInstance().setMode(errorCode);
                finish();
            }

            @Override
            public void onCodeWithData(int infoCode, Bundle data) {
                // Code 1 shows the no-face hint on a 0.35 semicircle and the tips prompt; code 2
                // hides the hint and shows the identifying prompt; other codes change nothing.
                switch(infoCode) {
                    case 1:
                        progressView.setSemicircleRate(0.35f);
                        progressView.setIsShowHint(true);
                        progressView.setText(getString(StringRes.mlkit_liveness_detect_noface_is_detected));
                        promptText.setText(getResources().getText(StringRes.mlkit_liveness_detect_tips));
                        break;
                    case 2:
                        progressView.setIsShowHint(false);
                        promptText.setText(getResources().getText(StringRes.mlkit_liveness_detect_identifying));
                        break;
                }
            }
        };
        // The view is built, attached to the container and only then given onCreate with the saved
        // state, so its lifecycle starts together with the activity's.
        livenessView = builder.build();
        previewContainer.addView(livenessView);
        livenessView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        // livenessView is created in onCreate, so it is set by the time onDestroy runs.
        livenessView.onDestroy();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        // Only entering multi-window mode pauses detection here; leaving it does nothing beyond
        // updating the flag.
        inMultiWindow = isInMultiWindowMode;
        if (isInMultiWindowMode) {
            showMultiWindowDialog();
            livenessView.onPause();
        }
    }

    @Override
    public void setTitle(int titleId) {
        TextView tvTitle = findViewById(IdRes.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(titleId);
            super.setTitle(titleId);
        }
    }

    public void setTitleText(String title) {
        TextView tvTitle = findViewById(IdRes.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
            super.setTitle(title);
        }
    }

    /**
     * Reads the night bits of uiMode; an undefined night setting falls through and returns false,
     * the same as day mode.
     */
    public static boolean isNightMode(Context context) {
        boolean mIsOsDarkMode = false;
        int flags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (flags == Configuration.UI_MODE_NIGHT_NO) {
            mIsOsDarkMode = false;
        } else if (flags == Configuration.UI_MODE_NIGHT_YES) {
            mIsOsDarkMode = true;
        }
        return mIsOsDarkMode;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The spinner is ended rather than paused while in multi-window mode.
        if (inMultiWindow) {
            rotateAnimator.end();
            Logger.info(getLogTag(), "onConfigurationChanged isInMultiWindowMode");
        }
        progressView.requestLayout();
        progressView.invalidate();
        livenessView.a();
        int rotate = livenessView.getCameraOrientation();
        Logger.info(getLogTag(), "onConfigurationChanged cameraOrientation " + rotate);
        // b() runs only when the activity is in portrait and the camera orientation reads 180.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && rotate == 180) {
            livenessView.b();
        }
        Logger.info(getLogTag(), "LivenessDetectActivity onConfigurationChanged");
    }

    @Override
    public void onBackPressed() {
        Logger.info(getLogTag(), "onBackPressed");
        super.onBackPressed();
        // Recorded after the default back handling, which finishes this activity.
        LivenessManager.getInstance().setMode(11403);
    }

    public void showMultiWindowDialog() {
        // The spinner is ended even below API 24, where no dialog can be shown.
        if (rotateAnimator != null) {
            rotateAnimator.end();
        }
        if (Build.VERSION.SDK_INT >= 24) {
            // Checked again because onResume also calls this method, and the dialog is wanted only
            // while the window is actually in multi-window mode.
            if (isInMultiWindowMode()) {
                dialogHolder.clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        LivenessManager.getInstance().setMode(11403);
                        finish();
                    }
                };
                // The listener is set on the button layout itself, so a tap anywhere on it
                // dismisses the dialog, records 11403 and finishes the activity.
                dialogHolder.contentView.findViewById(IdRes.twoButtonLayout).setVisibility(View.VISIBLE);
                dialogHolder.contentView.findViewById(IdRes.twoButtonLayout)
                        .setOnClickListener(dialogHolder.clickListener);
                dialogHolder.dialog.setContentView(dialogHolder.contentView);
                // With cancelling by back press and by outside taps disabled, the button is the
                // only way to dismiss the dialog.
                dialogHolder.dialog.setCancelable(false);
                dialogHolder.dialog.setCanceledOnTouchOutside(false);
                dialog = dialogHolder.dialog;
                Window window = dialog.getWindow();
                // The dialog fills the width apart from 16 dp of side padding and sits at the
                // bottom, lifted 16 dp by the y offset under BOTTOM gravity.
                window.getDecorView().setPadding(DensityUtils.dp2px(this, 16.0F), 0,
                        DensityUtils.dp2px(this, 16.0F), 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.y = DensityUtils.dp2px(this, 16.0F);
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
                window.setGravity(Gravity.BOTTOM);
                dialog.show();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detection is paused before the spinner so the camera work stops first.
        livenessView.onPause();
        if (rotateAnimator != null) {
            rotateAnimator.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        livenessView.onResume();
        if (Build.VERSION.SDK_INT >= 24) {
            if (isInMultiWindowMode()) {
                showMultiWindowDialog();
                // The 500 ms delay makes livenessView.onPause() run after livenessView.onResume()
                // above and after the rest of onResume has finished.
                livenessView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        livenessView.onPause();
                    }
                }, 500);
            }
        }
        if (rotateAnimator != null) {
            // resume only has an effect on an animator that was paused; it leaves an ended
            // animator as it is.
            rotateAnimator.resume();
        }
        Logger.info(getLogTag(), "onResume");
    }

    /**
     * Fixed tag shared by every log line in this activity, including those from the callback and
     * the static helper.
     */
    public static String getLogTag() {
        return "LivenessDetectActivity";
    }
}
