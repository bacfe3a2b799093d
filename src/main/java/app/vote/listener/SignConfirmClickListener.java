/*
 * Confirms a signature. When the paint view holds a finished drawing, it returns the activity's
 * base64 content to the caller under the "base64" extra with RESULT_OK and closes the screen.
 */
package app.vote.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valtatra.wz.business.vote.activity.SignActivity;

import app.util.AppUtils;

/**
 * 签名确认 click listener
 */
public class SignConfirmClickListener implements View.OnClickListener {
    public final SignActivity activity;

    public SignConfirmClickListener(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //无签名
        if (activity.paintView.isEmpty()) {
            AppUtils.showToast("暂无签名", null);
            return;
        }
        //正生成中
        if (activity.paintView.isGenerating()) {
            AppUtils.showToast("签名生成中...", null);
            return;
        }
        //有签名
        Intent intent = new Intent();
        intent.putExtra("base64", activity.content);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
