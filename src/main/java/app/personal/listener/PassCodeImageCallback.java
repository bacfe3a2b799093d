/*
 * Shows the result of a colored-code request on MyPassDzActivity. On an OK response with a color,
 * it draws a 400x400 QR image in that color and stamps the current time beneath it. A missing or
 * empty color hides the owner layout, and a failed response shows the server message.
 */
package app.personal.listener;

import android.graphics.Bitmap;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;
import app.util.QrCodeUtil;
import com.valtatra.wz.business.home.model.ScCodeData;
import com.valtatra.wz.business.personal.activity.MyPassDzActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows a colored code image with the current time, or hides it when no color is given.
 */
public class PassCodeImageCallback extends ResponseCallback {
    public final MyPassDzActivity activity;

    public PassCodeImageCallback(MyPassDzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        // Errors only show a toast and leave the image and owner layout unchanged.
        AppUtils.showToast(error, null);
    }

    @Override
    public void onSuccess(ApiResult model) {
        ScCodeData data = (ScCodeData) model;
        // A null response leaves the screen unchanged.
        if (data != null) {
            LogUtils.log(AppUtils.toJson(data));
            if (!data.isOk()) {
                AppUtils.showToast(data.getInfo(), null);
                return;
            }
            if (data.getColor() == null || "".equals(data.getColor())) {
                // 8 is View.GONE and 0 is View.VISIBLE, so the layout collapses without a color
                // and reappears with one.
                MyPassDzActivity.getOwnerLayout(activity).setVisibility(8);
                return;
            }
            MyPassDzActivity.getOwnerLayout(activity).setVisibility(0);
            // Math.random() is in [0,1), so (r*9+1)*100000 lies in [100000,1000000) and the int
            // cast yields a six-digit value from 100000 to 999999.
            String codeValue = "" + (int) ((Math.random() * 9.0 + 1.0) * 100000.0);
            Bitmap qrcode = QrCodeUtil.createQrCode(codeValue, 400, 400, data.getColor());
            activity.timeImage.setImageBitmap(qrcode);
            // The shown time is the device time when the image was generated, not a time taken
            // from the response.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            Date now = new Date(System.currentTimeMillis());
            activity.timeText.setText(dateFormat.format(now));
        }
    }
}
