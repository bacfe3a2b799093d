/*
 * Displays the result of a check-in scan, passed in as a serializable ScanDataModel extra. When
 * the model is present, onCreate shows an in-area or out-of-area status, the checkpoint, name, ID
 * number and scan time. It also loads the photo with Glide and draws a QR code in the model's
 * colour type. The click handler closes the screen, returns RESULT_OK, masks or unmasks the name
 * and ID number, stamps the current time on the QR panel, or opens the photo in the shared file
 * viewer. nameValue, idCardValue and photoUrl carry values from onCreate to those clicks.
 */
package com.valtatra.wz.business.home.activity;

import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.preview.FileViewerBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.network.config.FileUrlType;
import app.util.QrCodeUtil;

import com.valtatra.wz.R;
import com.valtatra.wz.business.home.model.ScanDataModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScanResultActivity extends BaseTitleActivity implements View.OnClickListener {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_scan_result;
    }

    public TextView statusText;
    public ImageView statusIcon;
    public ImageView qrImage;
    public TextView checkpointText;
    public TextView scanTimeText;
    public TextView nameText;
    public TextView idCardText;
    public ImageView photoImage;
    public TextView timeText;
    public LinearLayout qrContainer;
    public TextView doneButton;
    public TextView closeButton;
    public ImageView timeButton;
    public ImageView toggleButton;
    public TextView nonAreaHint;
    public LinearLayout areaLayout;
    public LinearLayout nonAreaLayout;

    public String nameValue;
    public String idCardValue;
    /**
     * Starts at 1 because onCreate shows the name and ID number in full; each tap on the eye
     * button flips it.
     */
    public int maskState = 1; // 0已遮掩，1未遮掩

    /**
     * The full photo address used by the photo click; it stays null when the model has no photo.
     */
    public String photoUrl; // 图片地址

    public ScanDataModel scanData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.drawable.shape_title_bg);

        setTitleText("打卡扫描结果");

        Intent intent = getIntent();
        // Null when the extra is missing; then every view keeps its layout content, and the click
        // handlers still work.
        scanData = (ScanDataModel) intent.getSerializableExtra("scanDataModel");

        statusText = findViewById(R.id.scan_result_status);
        statusIcon = findViewById(R.id.scan_result_status_icon);
        qrImage = findViewById(R.id.scan_result_qr_iv);
        checkpointText = findViewById(R.id.scan_result_checkpoint);
        TextView labelText = findViewById(R.id.scan_result_label);
        scanTimeText = findViewById(R.id.scan_result_time);
        nameText = findViewById(R.id.scan_result_name);
        idCardText = findViewById(R.id.scan_result_id_card);
        photoImage = findViewById(R.id.scan_result_photo);
        timeText = findViewById(R.id.scan_result_qr_time);
        qrContainer = findViewById(R.id.scan_result_qr_container);
        timeButton = findViewById(R.id.scan_result_refresh_btn);
        toggleButton = findViewById(R.id.scan_result_eye_btn);
        nonAreaHint = findViewById(R.id.scan_result_non_area_hint);
        areaLayout = findViewById(R.id.scan_result_area_panel);
        nonAreaLayout = findViewById(R.id.scan_result_non_area_panel);

        doneButton = findViewById(R.id.scan_result_done_btn);
        closeButton = findViewById(R.id.scan_result_close_btn);

        // 事件绑定
        timeButton.setOnClickListener(this);
        photoImage.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Everything below depends on the model; without it no text, image or status is set.
        if (scanData != null) {

            // 是否属于本区域 0-非本区域 1-本区域
            if (scanData.getIsArea() == 1) {
                // Any isArea value other than 1 falls into the out-of-area branch, which shows the
                // hint and the other panel in red.
                statusIcon.setBackgroundResource(R.drawable.ic_scan_status_green_bg);
                statusText.setText("本区域");
                statusText.setTextColor(Color.parseColor("#28A738"));
                nonAreaHint.setVisibility(View.GONE);
                nonAreaLayout.setVisibility(View.GONE);
                areaLayout.setVisibility(View.VISIBLE);
            } else {
                // 非本区域
                statusIcon.setBackgroundResource(R.drawable.ic_scan_status_red_bg);
                statusText.setText("非本区域");
                statusText.setTextColor(Color.parseColor("#D71518"));
                nonAreaHint.setVisibility(View.VISIBLE);
                nonAreaLayout.setVisibility(View.VISIBLE);
                areaLayout.setVisibility(View.GONE);
            }

            // 姓名
            nameValue = scanData.getName() + "";
            // 证件号码
            idCardValue = scanData.getIdCardNumber() + "";

            // 登记卡点
            if (scanData.getCheckpointName() == null) {
                // A null checkpoint shows empty text instead of the word null that string
                // concatenation would produce.
                checkpointText.setText("");
            } else {
                checkpointText.setText(scanData.getCheckpointName() + "");
            }

            // 打卡时间
            scanData.getTripDateTime();

            // 姓名
            nameText.setText(scanData.getName() + "");

            // 证件号码
            idCardText.setText(scanData.getIdCardNumber() + "");

            // 二维码
            String code = scanData.toString();
            // Any colour type other than the empty string, including null, shows the QR panel.
            if (!"".equals(scanData.getColourType())) {
                qrContainer.setVisibility(View.VISIBLE);
                // 二维码大小
                int qrLength = 400;
                // 加入随机生成的数字
                code = (int) ((1 + Math.random() * 9) * 100000) + "";
                // The QR content is not the model but a random whole number from 100000 to 999999:
                // for Math.random() = 0.5, (1 + 4.5) * 100000 gives 550000. It is drawn 400 by 400
                // in the model's colour type, and the time label records when it was drawn.
                Bitmap qrBitmap = QrCodeUtil.createQrCode(code, qrLength, qrLength, scanData.getColourType());
                qrImage.setImageBitmap(qrBitmap);
                SimpleDateFormat simpleDateFormatQr = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                Date dateQr = new Date(System.currentTimeMillis());
                timeText.setText(simpleDateFormatQr.format(dateQr) + "");
            } else {
                qrContainer.setVisibility(View.GONE);
            }

            // 图片
            String photo = scanData.getPhoto();
            // A null or empty photo leaves photoUrl null and loads nothing.
            if (photo == null || "".equals(photo)) {
            } else if (photo.indexOf("http") == -1) {
                // A value without "http" anywhere in it is treated as a relative path and prefixed
                // with the attachment base URL; a value containing it is used as given.
                photoUrl = FileUrlType.ATTACHMENT.getUrl() + photo;
                Glide.with(this).load(photoUrl).placeholder(R.drawable.bg_default_placeholder).into(photoImage);
            } else {
                photoUrl = photo;
                RequestBuilder<Drawable> requestBuilder = Glide
                        .with(this)
                        .asDrawable();
                requestBuilder = requestBuilder.load(photoUrl); //设置图片路径
                requestBuilder.placeholder(R.drawable.bg_default_placeholder).into(photoImage);
            }

            // 打卡时间
            scanTimeText.setText(scanData.getTripDateTime() == null ? "" : scanData.getTripDateTime());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scan_result_close_btn:
                finish();
                break;
            case R.id.scan_result_done_btn:
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            case R.id.scan_result_eye_btn: // 遮蔽显示开关
                // Tapping while masked restores the stored values and the active eye icon;
                // otherwise it masks the text and switches to the plain eye icon.
                if (maskState == 0) {
                    maskState = 1;
                    nameText.setText(nameValue);
                    idCardText.setText(idCardValue);
                    toggleButton.setBackgroundResource(R.drawable.icon_eye_active);
                } else {
                    maskState = 0;
                    // nameValue and idCardValue were built by concatenating with "", so a null
                    // field becomes the text null and is masked; only a truly empty value is left
                    // unmasked.
                    if (!"".equals(nameValue)) {
                        nameText.setText("***");
                    }
                    if (!"".equals(idCardValue)) {
                        idCardText.setText("******************");
                    }
                    toggleButton.setBackgroundResource(R.drawable.icon_eye);
                }
                break;
            case R.id.scan_result_refresh_btn: // 二维码刷新
                // Refresh only rewrites the time label with the current time; the QR bitmap drawn
                // in onCreate is kept.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                timeText.setText(simpleDateFormat.format(date) + "");
                break;
            case R.id.scan_result_photo: // 证件照点击事件

                // Both branches open the shared file viewer instance at index 0; with no photo URL
                // it is started with an empty URL.
                if (photoUrl != null && !"".equals(photoUrl)) {
                    FileViewerBuilder fileViewer = FileViewerBuilder.FileViewerBuilderHolder.instance;
                    fileViewer.setContext(this);
                    fileViewer.index = 0;
                    fileViewer.setUrl(photoUrl);
                    fileViewer.start();
                } else {
                    FileViewerBuilder fileViewer = FileViewerBuilder.FileViewerBuilderHolder.instance;
                    fileViewer.setContext(this);
                    fileViewer.index = 0;
                    fileViewer.setUrl("");
                    fileViewer.start();
                }
                break;
        }
    }
}
