/*
 * Fills MyPassDzActivity, reached through the ScanCodeCallback's locationListener, with loaded
 * pass data. It stores the name and ID number, loads the avatar with Glide, shows the check-point
 * name, and draws a black QR code from the pass code plus a timestamp. A CountDownTimer then
 * redraws the code with a fresh timestamp each time it finishes and restarts itself, so the
 * refresh repeats for as long as the timer keeps running.
 */
package app.personal.listener;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;

import app.home.api.PassCodeData;
import app.network.config.FileUrlType;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;
import app.util.QrCodeUtil;
import app.util.StringUtils;
import com.valtatra.wz.business.personal.activity.MyPassDzActivity;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valtatra.wz.R;

/**
 * Shows the loaded pass data: user info, avatar, check point and the pass QR code,
 * which is regenerated each time the countdown finishes.
 */
public class PassCodeLoadCallback implements BaseTitleActivity.DelayedTask {
    /**
     * Every view and field written by run() belongs to the activity reached through
     * scanCallback.locationListener.
     */
    public final ScanCodeCallback scanCallback;
    public final PassCodeData data;

    public PassCodeLoadCallback(ScanCodeCallback callback, PassCodeData data) {
        this.scanCallback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        LogUtils.log(AppUtils.toJson(data));
        // Concatenating with "" stores the text "null" when a getter returns null.
        scanCallback.locationListener.activity.hiddenName = "" + data.getName();
        scanCallback.locationListener.activity.hiddenValue = "" + data.getIdCardNumber();
        String photoUrl = data.getPhotoUrl();
        if (photoUrl != null && !"".equals(photoUrl)) {
            // A URL that contains "http" anywhere is loaded directly; anything else is treated as
            // a path on the attachment server, and in both cases shareUrl holds the URL that was
            // loaded.
            if (photoUrl.indexOf("http") != -1) {
                MyPassDzActivity activity = scanCallback.locationListener.activity;
                activity.shareUrl = photoUrl;
                RequestBuilder<Drawable> request = Glide.with(activity).asDrawable();
                request = request.load(photoUrl);
                request.placeholder(R.mipmap.pass_code_placeholder).into(scanCallback.locationListener.activity.shareButton);
            } else {
                // Relative paths are resolved against the attachment server
                scanCallback.locationListener.activity.shareUrl = FileUrlType.ATTACHMENT.getUrl() + photoUrl;
                Glide.with(scanCallback.locationListener.activity)
                        .load(scanCallback.locationListener.activity.shareUrl)
                        .placeholder(R.mipmap.pass_code_placeholder).into(scanCallback.locationListener.activity.shareButton);
            }
        }
        // A response that is not OK only shows its info as a toast and leaves the QR card and
        // status text untouched.
        if (data.isOk()) {
            if (data.getCheckPointName() != null || !"".equals(data.getCheckPointName())) {
                // A "404" code shows a fixed no-check-point message instead of the name from the
                // response.
                if ("404".equals(data.getCode())) {
                    scanCallback.locationListener.activity.statusText.setText("附近暂无卡点信息");
                } else {
                    scanCallback.locationListener.activity.statusText.setText(data.getCheckPointName());
                }
                scanCallback.locationListener.activity.qrContent = data.getPassCode();
                // An empty pass code skips QR generation and hides the card with 4
                // (View.INVISIBLE), which keeps its space in the layout.
                if (!"".equals(scanCallback.locationListener.activity.qrContent)) {
                    String time = scanCallback.locationListener.activity.currentTimestamp();
                    // The payload is encode(passCode + "<" + time + ">"). For pass code "P1" and
                    // time "T", the input to encode is "P1<T>", so each new timestamp changes the
                    // drawn code.
                    String content = AppUtils.encode(scanCallback.locationListener.activity.qrContent + "<" + time + ">");
                    scanCallback.locationListener.activity.qrBitmap = QrCodeUtil.createQrCode(content, 400, 400, "black");
                    MyPassDzActivity activity = scanCallback.locationListener.activity;
                    activity.qrCodeImage.setImageBitmap(activity.qrBitmap);
                    scanCallback.locationListener.activity.updatedAtText.setText(
                            StringUtils.newBuilder("更新于 ").append(AppUtils.formatTime(time)).toString());
                    data.getValidTime();
                    if (!"".equals(data.getValidTime())) {
                        // The timer's total length is the valid time from the response, with a
                        // 5000 ms tick interval. onTick does nothing, so only onFinish acts.
                        scanCallback.locationListener.activity.refreshTimer = new CountDownTimer(data.getValidTime(), 5000L) {
                            @Override
                            public void onFinish() {
                                // Regenerate the code with a fresh timestamp and start again
                                String time = scanCallback.locationListener.activity.currentTimestamp();
                                String content = AppUtils.encode(scanCallback.locationListener.activity.qrContent + "<" + time + ">");
                                scanCallback.locationListener.activity.qrBitmap = QrCodeUtil.createQrCode(content, 400, 400, "black");
                                MyPassDzActivity activity = scanCallback.locationListener.activity;
                                activity.qrCodeImage.setImageBitmap(activity.qrBitmap);
                                scanCallback.locationListener.activity.updatedAtText.setText(
                                        StringUtils.newBuilder("更新于 ").append(AppUtils.formatTime(time)).toString());
                                // Calling start() on the same timer inside onFinish begins another
                                // full countdown, so the code is redrawn once per valid-time
                                // period.
                                scanCallback.locationListener.activity.nameText.setText("已刷新");
                                scanCallback.locationListener.activity.refreshTimer.start();
                            }

                            @Override
                            public void onTick(long millisUntilFinished) {}
                        };
                    }
                    scanCallback.locationListener.activity.refreshTimer.start();
                    // The card becomes visible only after a QR bitmap has been set.
                    scanCallback.locationListener.activity.cardView.setVisibility(0);
                } else {
                    scanCallback.locationListener.activity.cardView.setVisibility(4);
                }
            }
        } else {
            AppUtils.showToast(data.getInfo(), null);
        }
    }
}
