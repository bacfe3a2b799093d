/*
 * Hosts a QR code scanner and returns the outcome to the calling activity. initScanner adds a
 * CaptureFragment to the scan container, passing the scan layout through its arguments and giving
 * it scanCallback. The callback puts result_type and result_string into the result intent and
 * closes the screen; both outcomes report RESULT_OK, so callers must check result_type. The manual
 * input link closes with result code 7 and the back image closes without setting a result. The
 * framework title bar is hidden because the layout has its own back control.
 */
package com.valtatra.wz.business.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import common.scan.qrcode.capture.CaptureFragment;
import common.scan.qrcode.capture.ScanCallback;

import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.R;

/**
 * 扫描二维码
 */

public class CapturActivity extends BaseTitleActivity {
    public CaptureFragment scanFragment;

    /**
     * 二维码解析回调函数
     */
    public ScanCallback scanCallback=new ScanCallback() {
        @Override
        public void onScanSuccess(Bitmap bmp, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // Type 1 means decoded text is in result_string.
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }

        @Override
        public void onScanFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // Type 2 means the scan failed; result_string is empty instead of missing.
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
          finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("二维码扫描");
        // The scan layout supplies its own back image, so the shared title bar is hidden.
        titleBar.setVisibility(View.GONE);
        initScanner();
    }
    public TextView manualInputView;

    public void initScanner() {
        scanFragment = new CaptureFragment();
        if (scanFragment != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("layout_id", R.layout.fragment_capture);
            scanFragment.setArguments(bundle);
        }
        // Set before the transaction so the callback is in place when the fragment starts
        // scanning.
        scanFragment.scanCallback = scanCallback;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.scan_container, scanFragment);
        // commit is asynchronous; the fragment is attached on a later pass of the main thread.
        transaction.commit();

        ImageView backImg = findViewById(R.id.backImg);

        manualInputView = findViewById(R.id.manualInputView);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set, so the caller gets RESULT_CANCELED with no data.
                CapturActivity.this.finish();
            }
        });
        manualInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Code 7 differs from RESULT_OK and RESULT_CANCELED, letting the caller tell a
                // manual-entry request apart from a scan.
                setResult(7, intent);
                CapturActivity.this.finish();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_captur;
    }
}
