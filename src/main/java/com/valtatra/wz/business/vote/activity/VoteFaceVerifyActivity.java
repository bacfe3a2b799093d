/*
 * Face-verification step of a vote. It keeps the table id passed in the intent, attaches
 * FaceVerifyClickListener (built with this activity) to the verify button, and forwards permission
 * results to the PermissionManager singleton. When a screen started with request code 500 returns
 * RESULT_OK with data, it parses the "result" JSON and finishes with its own RESULT_OK, carrying
 * face_success, the table id, and either the photo path or the failure type.
 */
package com.valtatra.wz.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.vote.listener.FaceVerifyClickListener;
import app.ui.dialog2.PermissionManager;

import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import org.json.JSONObject;

public class VoteFaceVerifyActivity extends BaseTitleActivity {

    public TextView verifyButton;
    public long tableId;

    /**
     * Static accessor for the activity context, for callers that hold only the activity.
     */
    public static Context contextOf(VoteFaceVerifyActivity activity) {
        return activity.getActivityContext();
    }

    /**
     * The table id travels as a long extra under "table_id" and is returned unchanged in the
     * result.
     */
    public static Intent createIntent(Context context, long tableId) {
        Intent intent = new Intent(context, VoteFaceVerifyActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("table_id", tableId);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_face_verify;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.bg_title_publicity);
        setTitle("人脸识别");

        verifyButton = findViewById(R.id.bt_face_verify);
        verifyButton.setOnClickListener(new FaceVerifyClickListener(this));

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra, or a missing intent, leaves tableId at 0.
            tableId = intent.getLongExtra("table_id", 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and grant results are passed on; the permission names are not.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns and returns without data are ignored, and the screen stays open.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 500:
                    String resultJson = data.getStringExtra("result");
                    try {
                        // A missing or malformed result string, or a missing or non-integer
                        // "resultcode", throws; the exception is caught below, so no result is set
                        // and the screen stays open.
                        JSONObject jsonResult = new JSONObject(resultJson);
                        int resultCode1 = jsonResult.getInt("resultcode");
                        // optString returns an empty string for an absent key, so these two values
                        // are never null.
                        String imagePath = jsonResult.optString("imagePath");
                        String type = jsonResult.optString("type");

                        // Success means resultcode equals R.string.liveness_success. Any other value
                        // is reported as a failure.
                        if (resultCode1 == R.string.liveness_success) {
                            // Both branches finish with RESULT_OK; the caller tells success from
                            // failure only by the face_success extra.
                            Intent intent = new Intent();
                            intent.putExtra("face_success", true);
                            intent.putExtra("face_living_photo", imagePath);
                            intent.putExtra("face_table_id", tableId);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // The failure result carries the type string but no photo path.
                            Intent intent = new Intent();
                            intent.putExtra("face_success", false);
                            intent.putExtra("face_table_id", tableId);
                            intent.putExtra("type", type);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}
