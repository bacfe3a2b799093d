/*
 * Runs a face liveness check inside a detection view and returns the outcome to the caller as a
 * Gson-serialized LivenessResult under the "result" extra. Three static launchers start it: for a
 * result from an activity, with a skip-button flag, or from a fragment. onCreate builds the
 * detection view, and its callback fills resultJson and livenessResult before finishWithResult
 * sets RESULT_OK and finishes. The activity lifecycle calls are forwarded to the view, so the view
 * must exist before onPause, onResume or onDestroy run.
 */
package com.valtatra.wz.business.renzheng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.liveness.api.CaptureCallback;
import app.liveness.api.CaptureResult;

import app.util.AppUtils;

import com.google.gson.Gson;
import com.huawei.hms.mlsdk.livenessdetection.MLLivenessDetectView;
import com.valtatra.wz.R;
import com.valtatra.wz.business.renzheng.model.result.LivenessResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活体检测Activity
 * <p>
 * 检测结果以Json的方式返回，详情可以参照finishWithResult方法。
 * 提供了3种Activity弹出方式：startForResult、startWithVisibility、startFromFragment。
 */
public class
LivenessActivity extends Activity {
    /**
     * Created in onCreate, and every lifecycle override below forwards to it.
     */
    public MLLivenessDetectView livenessView;
    public ImageView backButton;
    public TextView skipText;
    public FrameLayout frameContainer;
    /**
     * resultJson and livenessResult collect the same fields side by side, but only livenessResult
     * is serialized into the returned intent.
     */
    public JSONObject resultJson;
    /**
     * Read from the "isVisable" extra and defaults to 0, so the skip text stays hidden unless a
     * caller passes 1.
     */
    public int visibleFlag;
    public LivenessResult livenessResult;

    /**
     * 提供活体检测界面的跳转
     *
     * @param context
     * @param requestCode
     */
    public static void startForResult(Context context, int requestCode) {
        Intent intent = new Intent(context, LivenessActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 提供活体检测界面的跳转
     *
     * @param context
     * @param requestCode
     * @param visibleFlag 为1时显示跳过按钮
     */
    public static void startWithVisibility(Context context, int requestCode, int visibleFlag) {
        Intent intent = new Intent(context, LivenessActivity.class);
        // The key must match the one read in onCreate.
        intent.putExtra("isVisable", visibleFlag);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 提供活体检测界面的跳转
     *
     * @param fragment
     * @param requestCode
     */
    public static void startFromFragment(Fragment fragment, int requestCode) {
        // No visibility extra is sent, so the skip text stays hidden.
        fragment.startActivityForResult(new Intent(fragment.getContext(), LivenessActivity.class), requestCode);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveness_layout);
        Intent intent = getIntent();
        visibleFlag = intent.getIntExtra("isVisable", 0);
        frameContainer = findViewById(R.id.frame_container);
        backButton = findViewById(R.id.arrow_back_btn);
        skipText = findViewById(R.id.skip_text_button);
        resultJson = new JSONObject();
        livenessResult = new LivenessResult();
        // Back finishes without setResult, so the caller gets the default RESULT_CANCELED.
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        if (visibleFlag == 1) {
            skipText.setVisibility(View.VISIBLE);
        } else {
            skipText.setVisibility(View.GONE);
        }
        skipText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent();
                // Result code 2 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller
                // can tell a skip apart from the other outcomes; no data is attached.
                setResult(2, intent);
                finish();
            }
        });

        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        // Converts 480 dp to pixels and rounds by adding 0.5 before truncating. At density 2.0
        // this gives 960.5, which becomes 960 px; at density 1.5 it gives 720 px.
        int height = (int) (480 * getResources().getDisplayMetrics().density + 0.5f);

        MLLivenessDetectView.Builder builder = new MLLivenessDetectView.Builder();
        builder.context = this;
        builder.options = 1;
        // The detection area starts at the top-left corner and spans the full screen width and the
        // computed height.
        Rect detectRect = new Rect(0, 0, width, height);
        builder.faceFrameRect = detectRect;
        builder.detectCallback = new CaptureCallback() {
            @Override
            public void onResult(CaptureResult captureResult) {
                // 该回调为活体检测成功后，传回的结果。
                try {

                    // resultJson gets the full-size capture, while the returned livenessResult
                    // gets a copy scaled to 300x300.
                    resultJson.put("imagePath", AppUtils.bitmapToString(captureResult.bitmap));
                    livenessResult.setImagePath(AppUtils.bitmapToString(scaleBitmap(captureResult.bitmap, 300, 300)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // An empty log means no type field is added.
                finishWithResult(LivenessActivity.this, R.string.liveness_success, "");
            }

            @Override
            public void onMessage(int i, Bundle bundle) {

            }

            @Override
            public void onCodeWithData(int i, Bundle bundle) {
            }

            // Every code reported here ends the check with the error string, whatever its value.
            @Override
            public void onCode(int i) {
                finishWithResult(LivenessActivity.this, R.string.liveness_error, "");
            }
        };

        // The view is built only after all builder fields are set, then attached to the container
        // and given the saved state.
        livenessView = builder.build();
        frameContainer.addView(livenessView);
        livenessView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        livenessView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        livenessView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        livenessView.onResume();
    }

    /**
     * 通过Json的方式，将检测结果进行返回。
     *
     * @param activity          外部传入的活体检测Activity。
     * @param resultCode        结果文字的资源id，同时作为结果码返回。
     * @param livenessDetectLog 检测类型，非空时一并返回。
     */
    public static void finishWithResult(LivenessActivity activity, int resultCode, String livenessDetectLog) {
        // The string resource id is used both to look up the message text and as resultcode.
        // Callers therefore compare against R.string.liveness_success or R.string.liveness_error
        // rather than a fixed number.
        String message = activity.getResources().getString(resultCode);
        try {
            activity.resultJson.put("result", message);
            activity.resultJson.put("resultcode", resultCode);
            activity.livenessResult.setResult(message);
            activity.livenessResult.setResultcode(resultCode);
            // The type is set only for a non-null, non-empty log. Both calls in this class pass
            // "", so here it stays unset.
            if (livenessDetectLog != null && !"".equals(livenessDetectLog)) {
                activity.resultJson.put("type", livenessDetectLog);
                activity.livenessResult.setType(livenessDetectLog);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only livenessResult becomes JSON under the "result" extra. RESULT_OK is used for both
        // success and error, so the message or code tells them apart.
        Gson gson = new Gson();
        String json = gson.toJson(activity.livenessResult);
        Intent intent = new Intent();
        intent.putExtra("result", json);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Passing true turns on filtering when scaling. The aspect ratio is not kept, so a non-square
     * capture is stretched to exactly newWidth by newHeight.
     */
    public Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(origin, newWidth, newHeight, true);
    }
}
