/*
 * Clears the signature so the user can sign again, but refuses while the pad is empty or a
 * signature is still generating.
 */
package app.vote.listener;

import android.view.View;

import app.util.AppUtils;
import com.valtatra.wz.business.vote.activity.InvestigationRateSignActivity;
import com.valtatra.wz.R;

/**
 * 重签点击监听
 */
public class ResignClickListener implements View.OnClickListener {

    public final InvestigationRateSignActivity activity;


    public ResignClickListener(InvestigationRateSignActivity activity) {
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
        // Resets the pad, the preview image, the hint, the stored content and the clear button
        // together, returning them to their state before any stroke.
        activity.paintView.clear();
        activity.signImage.setImageResource(0);
        activity.hintText.setVisibility(View.VISIBLE);
        activity.content = "";
        activity.clearButton.setEnabled(false);
        activity.clearButton.setBackgroundResource(R.mipmap.sign_clear_disabled);
    }
}
