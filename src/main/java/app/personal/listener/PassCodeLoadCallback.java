package app.personal.listener;

import android.os.CountDownTimer;

import app.home.api.PassCodeData;
import app.network.config.FileUrlType;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;
import app.util.QrCodeUtil;
import app.util.StringUtils;
import com.valtatra.wz.business.personal.activity.MyPassDzActivity;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

/**
 * Shows the loaded pass data: user info, avatar, check point and the pass QR code,
 * which is regenerated each time the countdown finishes.
 */
public class PassCodeLoadCallback implements BaseTitleActivity.DelayedTask {
    public final ScanCodeCallback scanCallback;
    public final PassCodeData data;

    public PassCodeLoadCallback(ScanCodeCallback callback, PassCodeData data) {
        this.scanCallback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        LogUtils.log(AppUtils.toJson(data));
        // The "" + prefix turns a null value into the text "null".
        scanCallback.this$0.activity.userName = "" + data.getName();
        scanCallback.this$0.activity.idCardNumber = "" + data.getIdCardNumber();
        String photoUrl = data.getPhotoUrl();
        if (photoUrl != null && !"".equals(photoUrl)) {
            // A URL containing "http" anywhere is loaded as given. Any other path has the
            // attachment base prepended.
            if (photoUrl.indexOf("http") != -1) {
                MyPassDzActivity activity = scanCallback.this$0.activity;
                activity.photoUrl = photoUrl;
                c.d.a.j_2 request = c.d.a.b_2.a(activity).d();
                request.G = photoUrl;
                request.M = true;
                ((c.d.a.j_2) request.a(2131558454)).a(scanCallback.this$0.activity.avatarImage);
            } else {
                // Relative paths are resolved against the attachment server
                scanCallback.this$0.activity.photoUrl = FileUrlType.ATTACHMENT.getUrl() + photoUrl;
                ((c.d.a.j_2) c.d.a.b_2.a(scanCallback.this$0.activity)
                        .a(scanCallback.this$0.activity.photoUrl)
                        .a(2131558454)).a(scanCallback.this$0.activity.avatarImage);
            }
        }
        if (data.isOk()) {
            if (data.getCheckPointName() != null || !"".equals(data.getCheckPointName())) {
                // An ok response with code "404" means there is no nearby check point, so a
                // placeholder is shown instead of the name.
                if ("404".equals(data.getCode())) {
                    scanCallback.this$0.activity.checkPointText.setText("附近暂无卡点信息");
                } else {
                    scanCallback.this$0.activity.checkPointText.setText(data.getCheckPointName());
                }
                scanCallback.this$0.activity.passCode = data.getPassCode();
                if (!"".equals(scanCallback.this$0.activity.passCode)) {
                    String time = scanCallback.this$0.activity.getCurrentTime();
                    // Content is the pass code followed by the current time in angle brackets,
                    // e.g. code + "<" + time + ">", then encoded. onFinish builds the same format,
                    // so both must change together.
                    String content = AppUtils.encode(scanCallback.this$0.activity.passCode + "<" + time + ">");
                    scanCallback.this$0.activity.passCodeBitmap = QrCodeUtil.createQrCode(content, 400, 400, "black");
                    MyPassDzActivity activity = scanCallback.this$0.activity;
                    activity.passCodeImage.setImageBitmap(activity.passCodeBitmap);
                    scanCallback.this$0.activity.updateTimeText.setText(
                            StringUtils.newBuilder("更新于 ").append(AppUtils.formatTime(time)).toString());
                    data.getValidTime();
                    if (!"".equals(data.getValidTime())) {
                        // getValidTime is the period in milliseconds before the code is
                        // regenerated. The 5000 ms tick interval has no effect because onTick is
                        // empty.
                        scanCallback.this$0.activity.refreshTimer = new CountDownTimer(data.getValidTime(), 5000L) {
                            @Override
                            public void onFinish() {
                                // Regenerate the code with a fresh timestamp and start again
                                String time = scanCallback.this$0.activity.getCurrentTime();
                                String content = AppUtils.encode(scanCallback.this$0.activity.passCode + "<" + time + ">");
                                scanCallback.this$0.activity.passCodeBitmap = QrCodeUtil.createQrCode(content, 400, 400, "black");
                                MyPassDzActivity activity = scanCallback.this$0.activity;
                                activity.passCodeImage.setImageBitmap(activity.passCodeBitmap);
                                scanCallback.this$0.activity.updateTimeText.setText(
                                        StringUtils.newBuilder("更新于 ").append(AppUtils.formatTime(time)).toString());
                                scanCallback.this$0.activity.refreshStatusText.setText("已刷新");
                                // Restarting from onFinish repeats the cycle, so the code is
                                // regenerated every period until the timer is cancelled.
                                scanCallback.this$0.activity.refreshTimer.start();
                            }

                            @Override
                            public void onTick(long millisUntilFinished) {}
                        };
                    }
                    scanCallback.this$0.activity.refreshTimer.start();
                    // 0 is VISIBLE. An empty pass code uses 4 (INVISIBLE), which keeps the
                    // layout's space.
                    scanCallback.this$0.activity.passCodeLayout.setVisibility(0);
                } else {
                    scanCallback.this$0.activity.passCodeLayout.setVisibility(4);
                }
            }
        } else {
            AppUtils.showToast(data.getInfo(), null);
        }
    }
}
