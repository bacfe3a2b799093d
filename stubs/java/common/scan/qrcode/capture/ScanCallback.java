// Stand-in for the QR scanner library's result callback (the camera scanner is a device).
package common.scan.qrcode.capture;

import android.graphics.Bitmap;

public interface ScanCallback {
    void onScanSuccess(Bitmap bmp, String result);

    void onScanFailed();
}
