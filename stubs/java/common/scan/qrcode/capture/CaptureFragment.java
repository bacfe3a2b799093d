// Stand-in for the QR scanner library's camera fragment. There is no camera here: the code the
// camera "sees" comes from the system property camera.qrcode; without it nothing is scanned and
// the screen waits (the user can still choose manual input).
package common.scan.qrcode.capture;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {
    public ScanCallback scanCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt("layout_id");
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new View(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        final String seen = System.getProperty("camera.qrcode");
        if (seen == null || scanCallback == null) return;
        getView().post(new Runnable() {
            @Override
            public void run() {
                if (seen.isEmpty()) {
                    scanCallback.onScanFailed();
                } else {
                    scanCallback.onScanSuccess(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), seen);
                }
            }
        });
    }
}
