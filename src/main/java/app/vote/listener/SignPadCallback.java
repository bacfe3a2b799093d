/*
 * Runs after each stroke on the signature pad, refreshing the stored signature content, the clear
 * button state and the preview image.
 */
package app.vote.listener;

import android.graphics.Bitmap;
import android.view.View;

import app.util.AppUtils;
import com.valtatra.wz.business.vote.activity.InvestigationRateSignActivity;
import com.valtatra.wz.framework.widget.PaintView;
import com.valtatra.wz.R;

/**
 * 签名画板回调
 */
public class SignPadCallback implements PaintView.OnPaintListener {

    public final InvestigationRateSignActivity activity;


    public SignPadCallback(InvestigationRateSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaintFinished() {
        // content is read before the empty check, so it reflects the pad as it is now, including
        // when the pad is empty.
        activity.content = AppUtils.getPaintContent(activity.paintView);
        if (activity.paintView.isEmpty()) {
            activity.clearButton.setEnabled(false);
            activity.clearButton.setBackgroundResource(R.mipmap.sign_clear_disabled);
        } else {
            activity.clearButton.setEnabled(true);
            activity.clearButton.setBackgroundResource(R.mipmap.sign_clear_enabled);
        }
        // The hint is hidden even when the pad reports that it is empty.
        activity.hintText.setVisibility(View.GONE);

        // 生成预览图
        Bitmap bitmap = AppUtils.decodeBitmap(activity.content,
                activity.signImage.getWidth(), activity.signImage.getHeight());
        // The bitmap is decoded at the preview's current size; if decoding returns null, the
        // previous preview stays on screen.
        if (bitmap != null) {
            activity.signImage.setImageBitmap(bitmap);
        }
    }
}
