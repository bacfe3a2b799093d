/*
 * Shows the user's home QR pass and runs a checkpoint scan-and-check-in loop. onCreate asks for
 * the current location and loads the pass data from the server. The refresh button rebuilds the QR
 * bitmap from qrContent plus a timestamp and restarts refreshTimer. Scanning goes through
 * onActivityResult with request codes: 6 is the scanner and 7 is the scan result page. A scanned
 * checkpoint is accepted only if the device is within the checkpoint's range, measured by
 * great-circle distance. Finishing the result page reopens the scanner.
 */
package com.valtatra.wz.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.preview.FileViewerBuilder;

import app.util.StringUtils;
import app.util.AppUtils;

import app.util.LocationHelper;
import app.util.QrCodeUtil;
import app.util.ToastUtil;
import app.house.api.HouseApi;
import app.personal.listener.MyPassLocationListener;
import app.personal.listener.PassCodeImageCallback;
import app.page.query.VersionedRequest;
import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;
import app.ui.dialog2.LogUtils;
import app.ui.dialog2.PermissionManager;

import com.valtatra.wz.R;
import com.valtatra.wz.business.home.activity.CapturActivity;
import com.valtatra.wz.business.home.activity.ScanResultActivity;
import com.valtatra.wz.business.home.body.ScantDataBody;
import com.valtatra.wz.business.home.model.ScanCodeModel;
import com.valtatra.wz.business.home.model.ScanDataModel;
import com.valtatra.wz.framework.base.activity.BaseActivity;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyPassDzActivity extends BaseTitleActivity implements View.OnClickListener {
    public ImageView qrCodeImage;
    public ImageView maskToggleImage;
    public ImageView shareButton;
    public TextView valueText;
    public TextView scanButtonText;
    public TextView updatedAtText;
    public TextView labelText;
    public TextView statusText;
    public CardView cardView;
    public TextView nameText;
    public ImageView refreshButton;
    public LinearLayout ownerLayout;
    public ImageView timeImage;
    public TextView timeText;
    public ImageView timeButton;

    public String qrContent;
    public Bitmap qrBitmap;
    /**
     * A value of 1 means the name and value are shown in clear text, and 0 means they are replaced
     * by asterisks; the dz_logo click switches between the two.
     */
    public int maskState = 1;
    /**
     * These hold the clear-text values that are put back into valueText and labelText when masking
     * is turned off.
     */
    public String hiddenName;
    public String hiddenValue;
    /**
     * Used by the refresh button only when it is not null; it is cancelled and restarted on each
     * manual refresh and cancelled in onDestroy.
     */
    public CountDownTimer refreshTimer;
    /**
     * The share button does nothing while this is null or empty.
     */
    public String shareUrl;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyPassDzActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("家园码");

        qrCodeImage = findViewById(R.id.pass_code);
        maskToggleImage = findViewById(R.id.dz_logo);
        shareButton = findViewById(R.id.iv_share);
        valueText = findViewById(R.id.rt_dz_texts);
        scanButtonText = findViewById(R.id.rt_dz_text);
        updatedAtText = findViewById(R.id.dz_data);
        labelText = findViewById(R.id.tv_dz_text);
        statusText = findViewById(R.id.dz_status);
        cardView = findViewById(R.id.time_cv);
        nameText = findViewById(R.id.dz_name);
        refreshButton = findViewById(R.id.iv_reset);
        ownerLayout = findViewById(R.id.owner_time);
        timeImage = findViewById(R.id.dz_date);
        timeText = findViewById(R.id.tv_date);
        timeButton = findViewById(R.id.iv_date);

        refreshButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        timeButton.setOnClickListener(this);
        maskToggleImage.setOnClickListener(this);
        scanButtonText.setOnClickListener(this);

        // The loading dialog is shown before the location request and the pass request both start;
        // these two run at the same time, and their listener classes receive this activity.
        showLoading();
        LocationHelper.LocationHolder.instance.requestLocation(new MyPassLocationListener(this));
        AppUtils.createApi(HouseApi.class).getScanCode(new VersionedRequest()).enqueue(new PassCodeImageCallback(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_pass_dz;
    }

    @Override
    public void onDestroy() {
        // The countdown timer is cancelled so it cannot tick after the screen is gone, and the
        // inherited locationClient is stopped so location updates end with the screen.
        super.onDestroy();

        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result on to PermissionManager, which then runs the onGranted or
        // onDenied callback supplied by the scan button.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * Returns the epoch time in milliseconds as a string. Appending it to the QR payload makes
     * every refresh produce a different code, and AppUtils.formatTimestamp turns it into the
     * "updated at" label.
     */
    public String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Static accessors that let listener classes reach inherited or private behavior of the
     * activity they were given.
     */
    public static void attachTitleCallback(MyPassDzActivity activity, BaseTitleActivity.DelayedTask task) {
        activity.postDelayedTask(task);
    }

    public static LinearLayout getOwnerLayout(MyPassDzActivity activity) {
        return activity.ownerLayout;
    }

    public static void hideLoadingAfterScan(MyPassDzActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static void hideLoadingAfterError(MyPassDzActivity activity) {
        activity.dismissLoadingDelayed();
    }

    @Override
    public void onActivityResult(int i, int resultCode, Intent intent) {
        super.onActivityResult(i, resultCode, intent);
        // Request 6 is the scanner (CapturActivity), and -1 is Activity.RESULT_OK. With no extras
        // nothing happens. A result_type of 2 means the scan failed, and 1 means result_string
        // holds the scanned checkpoint code.
        if (i == 6 && resultCode == -1 && intent != null) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            if (extras.getInt("result_type") == 2) {
                // The duration value 1 is Toast.LENGTH_LONG.
                Toast.makeText(this, "扫描二维码失败", 1).show();
            } else if (extras.getInt("result_type") == 1) {
                String stringExtra = extras.getString("result_string");
                ScantDataBody scantDataBody = new ScantDataBody();
                scantDataBody.setCheckpointeCode(stringExtra);
                AppUtils.createApi(HouseApi.class).checkScanPoint(scantDataBody).enqueue(new ResponseCallback() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        ScanDataModel scanDataModel = (ScanDataModel) result;
                        if (scanDataModel != null) {
                            LogUtils.log(AppUtils.toJson(scanDataModel));
                            if (scanDataModel.isOk()) {
                                String geographic = scanDataModel.getGeographic();
                                String validRange = scanDataModel.getValidRange();
                                // A missing or empty validRange becomes 0, and 0 is raised to 1,
                                // so the allowed range is never zero.
                                double validRangeValue = (validRange == null || "".equals(validRange)) ? 0.0d : Double.parseDouble(validRange);
                                if (validRangeValue == 0.0d) {
                                    validRangeValue = 1.0d;
                                }
                                // geographic must be in the form "longitude,latitude". If it is
                                // blank, null, or does not split into exactly two parts, the scan
                                // is dropped with no message.
                                if (!"".equals(geographic) && geographic != null) {
                                    String[] split = geographic.split(",");
                                    if (split.length == 2) {
                                        double pointLng = Double.parseDouble(split[0]);
                                        double pointLat = Double.parseDouble(split[1]);
                                        // haversine distance between the current position and the checkpoint, earth radius 6378.137 km
                                        double longitude = BaseActivity.longitude;
                                        double latRadians = AppUtils.toRadians(BaseActivity.latitude);
                                        double pointLatRadians = AppUtils.toRadians(pointLat);
                                        double lngDelta = AppUtils.toRadians(longitude) - AppUtils.toRadians(pointLng);
                                        double latTerm = Math.pow(Math.sin((latRadians - pointLatRadians) / 2.0d), 2.0d);
                                        double cosLat = Math.cos(latRadians);
                                        double cosProduct = Math.cos(pointLatRadians) * cosLat;
                                        // asin(sqrt(...)) * 2 * R is the haversine great-circle
                                        // distance in kilometres. Multiplying by 10000 and
                                        // rounding keeps four decimal places: for 1.234 km the
                                        // result is 12340.
                                        double scaledDistance = Math.round(Math.asin(Math.sqrt(Math.pow(Math.sin(lngDelta / 2.0d), 2.0d) * cosProduct
                                                + latTerm)) * 2.0d * 6378.137d * 10000.0d);
                                        // Converts to metres and divides by 100, then rounds,
                                        // giving the distance in hundreds of metres. For 12340
                                        // this is 12340 / 10000 * 1000 / 100 = 12.34, which rounds
                                        // to 12.
                                        double roundedDistance = Math.round(scaledDistance / 10000.0d * 1000.0d / 100.0d);
                                        // roundedDistance / 10 is the distance in kilometres to
                                        // one decimal place, and it may exceed validRange by up to
                                        // 1. For example, 12 becomes 1.2. With validRange "0.5"
                                        // the limit is 1.5, so the check-in goes ahead. With
                                        // validRange "0.1" the limit is 1.1, so the out-of-range
                                        // toast is shown.
                                        if (roundedDistance / 10.0d > validRangeValue + 1.0d) {
                                            ToastUtil.showToast("超出打卡范围");
                                        } else {
                                            // Request code 7 makes the result page's RESULT_OK
                                            // come back to the branch below, which opens the
                                            // scanner again.
                                            Intent intent2 = new Intent(MyPassDzActivity.this, ScanResultActivity.class);
                                            intent2.putExtra("scanDataModel", scanDataModel);
                                            MyPassDzActivity.this.startActivityForResult(intent2, 7);
                                        }
                                    }
                                }
                            } else {
                                AppUtils.showMessage(scanDataModel.getInfo(), null);
                            }
                        }
                    }

                    @Override
                    public void onError(String str) {
                        AppUtils.showMessage(str, null);
                    }
                });
            }
        }
        // A scanner result code of 7 skips the scanned code. Instead the latest stored latitude
        // and longitude are sent to jumpScanCheckpoint, and a successful reply opens the same
        // result page.
        if (i == 6 && resultCode == 7) {
            showLoading();
            // The location client is restarted so later scans read a fresh position. The request
            // below still uses the coordinates stored before this restart.
            if (locationClient != null) {
                locationClient.start();
            }
            ScanCodeModel scanCodeModel = new ScanCodeModel();
            scanCodeModel.setLat(BaseActivity.latitude);
            scanCodeModel.setLng(BaseActivity.longitude);
            // Unlike the checkpoint-code path, this path closes the loading dialog in both
            // onSuccess and onError.
            AppUtils.createApi(HouseApi.class).jumpScanCheckpoint(scanCodeModel).enqueue(new ResponseCallback() {
                @Override
                public void onSuccess(ApiResult result) {
                    ScanDataModel scanDataModel = (ScanDataModel) result;
                    MyPassDzActivity.hideLoadingAfterScan(MyPassDzActivity.this);
                    if (scanDataModel != null) {
                        LogUtils.log(AppUtils.toJson(scanDataModel));
                        if (scanDataModel.isOk()) {
                            Intent putExtra = new Intent(MyPassDzActivity.this, ScanResultActivity.class).putExtra("scanDataModel", scanDataModel);
                            MyPassDzActivity.this.startActivityForResult(putExtra, 7);
                        } else {
                            AppUtils.showMessage(scanDataModel.getInfo(), null);
                        }
                    }
                }

                @Override
                public void onError(String str) {
                    MyPassDzActivity.hideLoadingAfterError(MyPassDzActivity.this);
                    AppUtils.showMessage(str, null);
                }
            });
        }
        // When the result page finishes with RESULT_OK, location tracking is resumed and the
        // scanner opens again with request 6. This repeats the scan, result, and scan cycle until
        // the user backs out.
        if (i == 7 && resultCode == -1) {
            if (locationClient != null) {
                locationClient.start();
            }
            startActivityForResult(new Intent(this, CapturActivity.class), 6);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dz_logo:
                // Turning masking on replaces each text with asterisks unless its clear-text value
                // is the empty string. A null value is also masked, because "".equals(null) is
                // false. Turning masking off puts back the stored values and changes the icon
                // back.
                if (maskState == 1) {
                    maskState = 0;
                    if (!"".equals(hiddenName)) {
                        valueText.setText("***");
                    }
                    if (!"".equals(hiddenValue)) {
                        labelText.setText("******************");
                    }
                    maskToggleImage.setBackgroundResource(R.mipmap.bm_pass_show);
                    return;
                }
                maskState = 1;
                valueText.setText(hiddenName);
                labelText.setText(hiddenValue);
                maskToggleImage.setBackgroundResource(R.mipmap.bm_pass_hidden);
                return;
            case R.id.iv_date:
                // Writes the current local time into timeText each time the date icon is tapped;
                // the format gives, for example, "2024年01月02日 03:04:05".
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                timeText.setText("" + simpleDateFormat.format(new Date(System.currentTimeMillis())));
                return;
            case R.id.iv_reset:
                // Does nothing until refreshTimer has been assigned. Otherwise it cancels the
                // timer, builds a 400x400 black QR code from AppUtils.encode(qrContent + "<" +
                // timestamp + ">"), updates the "updated at" text, and starts the same timer again
                // from its full duration.
                if (refreshTimer != null) {
                    refreshTimer.cancel();
                    String currentTimestamp = currentTimestamp();
                    qrBitmap = QrCodeUtil.createQrCode(AppUtils.encode(qrContent + "<" + currentTimestamp + ">"), 400, 400, "black");
                    qrCodeImage.setImageBitmap(qrBitmap);
                    updatedAtText.setText(StringUtils.newBuilder("更新于 ").append(AppUtils.formatTimestamp(currentTimestamp)).toString());
                    nameText.setText("已刷新");
                    refreshTimer.start();
                    return;
                }
                return;
            case R.id.rt_dz_text:
                // The scanner opens only after the storage permissions are granted.
                PermissionManager.getInstance().requestPermissions(this, PermissionManager.storagePermissions, new PermissionManager.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startActivityForResult(new Intent(MyPassDzActivity.this, CapturActivity.class), 6);
                    }

                    // If permission is denied, nothing happens: no message is shown and the
                    // scanner is not opened.
                    @Override
                    public void onDenied() {

                    }
                });
                return;
            case R.id.iv_share:
                // The shared FileViewerBuilder instance gets this context, the URL, and index 0
                // each time, replacing any values from an earlier use.
                if (shareUrl != null && !"".equals(shareUrl)) {
                    FileViewerBuilder instance = FileViewerBuilder.FileViewerBuilderHolder.instance;
                    instance.setContext(this);
                    instance.index = 0;
                    instance.setUrl(shareUrl);
                    instance.start();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
