/*
 * Passes scan results from the barcode decoder to the scan overlay. Every possible result point
 * the decoder reports is handed unchanged to the viewfinderView supplied at construction, through
 * its a method.
 */
package app.scan;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.uuzuche.lib_zxing.view.ViewfinderView;

/**
 * 将扫描中发现的可能结果点交给取景框绘制
 */
public final class ViewfinderResultCallback implements ResultPointCallback {

    /**
     * {@link ViewfinderView}
     */
    public final ViewfinderView viewfinderView;

    public ViewfinderResultCallback(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        this.viewfinderView.a(point);
    }
}
