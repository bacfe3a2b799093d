/*
 * Reacts to each change on the signing pad. It re-encodes the drawing as base64 into the
 * activity's content and enables the redo button only when a drawing exists. It then hides the
 * hint and shows a preview bitmap decoded from that base64 at the preview image's size.
 */
package app.vote.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.valtatra.wz.business.vote.activity.SignActivity;
import com.valtatra.wz.framework.widget.PaintView;

import app.util.AppUtils;
import com.valtatra.wz.R;

/**
 * 签名板paint change
 */
public class SignPaintListener implements PaintView.OnPaintListener {
    public final SignActivity activity;

    public SignPaintListener(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaintChanged() {
        // content is refreshed on every change, so the confirm listener returns whatever was last
        // encoded here.
        activity.content = AppUtils.toBase64(activity.paintView);
        //根据是否有签名切换重签按钮
        if (activity.paintView.isEmpty()) {
            activity.clearButton.setEnabled(false);
            activity.clearButton.setBackgroundResource(R.mipmap.sign_clear_disabled);
        } else {
            activity.clearButton.setEnabled(true);
            activity.clearButton.setBackgroundResource(R.mipmap.sign_clear_enabled);
        }
        //隐藏提示信息
        activity.hintText.setVisibility(View.GONE);
        // The bitmap is decoded at the preview's current width and height; a null result leaves
        // the previous preview in place.
        Bitmap bp = AppUtils.base64ToBitmap(activity.content, activity.signImage.getWidth(), activity.signImage.getHeight());
        if (bp != null) { // null 可能是非法 base64
            activity.signImage.setImageBitmap(bp);
        }
    }
}
