/*
 * Clears a signature. It refuses when the pad is empty or still generating; otherwise it wipes the
 * pad, the preview and the stored content, brings back the hint and disables the redo button.
 */
package app.vote.listener;

import android.view.View;

import com.valtatra.wz.business.vote.activity.SignActivity;

import app.util.AppUtils;
import com.valtatra.wz.R;

/**
 * 重签 click listener
 */
public class SignResetClickListener implements View.OnClickListener {
    public final SignActivity activity;

    public SignResetClickListener(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.paintView.isEmpty()) {
            AppUtils.showToast("预览中无签名，无需重签", null);
            return;
        }
        if (activity.paintView.isGenerating()) {
            AppUtils.showToast("签名生成中...", null);
            return;
        }
        activity.paintView.clear();
        // Resource id 0 clears the preview image.
        activity.signImage.setImageResource(0);
        activity.hintText.setVisibility(View.VISIBLE);
        // content is cleared along with the pad so the previous base64 is not kept after a redo.
        activity.content = "";
        activity.clearButton.setEnabled(false);
        activity.clearButton.setBackgroundResource(R.mipmap.sign_clear_disabled);
    }
}
