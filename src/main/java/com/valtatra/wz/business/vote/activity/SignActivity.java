/*
 * Signature pad screen with no intent extras, using the same layout and view ids as the survey
 * signing screen. onCreate stores the paint view, the reset and confirm buttons, the preview image
 * and the hint text in public fields. It then hands this activity to the listeners on the paint
 * view's finish-paint callback and on the two buttons.
 */
package com.valtatra.wz.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.vote.listener.SignConfirmClickListener;
import app.vote.listener.SignPaintListener;
import app.vote.listener.SignResetClickListener;

import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.widget.PaintView;

public class SignActivity extends BaseTitleActivity {
    public PaintView paintView;
    public Button clearButton;
    public Button confirmButton;
    public ImageView signImage;
    public TextView hintText;
    /**
     * Not assigned anywhere in this class.
     */
    public String content;

    /**
     * Only builds the intent and adds FLAG_ACTIVITY_NEW_TASK for non-Activity contexts; the caller
     * starts it, for example for a result.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SignActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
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

        paintView = findViewById(R.id.painter);
        clearButton = findViewById(R.id.bt_reset);
        confirmButton = findViewById(R.id.bt_ok);
        signImage = findViewById(R.id.iv_sign);
        hintText = findViewById(R.id.tv_hint);

        // Each listener receives the activity itself, so it can reach the public view fields set
        // just above.
        paintView.setOnFinishPaintListener(new SignPaintListener(this));
        clearButton.setOnClickListener(new SignResetClickListener(this));
        confirmButton.setOnClickListener(new SignConfirmClickListener(this));
    }


}
