/*
 * Shows a loading dialog while the document page loads. The dialog appears when a page starts
 * loading, using the activity context and the loading string resource, and is dismissed when the
 * page finishes.
 */
package app.pdf;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.dialog2.LoadingDialogUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.PdfLoaderActivity;

/**
 * 文件加载
 */
public class PdfWebViewClient extends WebViewClient {

    public final PdfLoaderActivity activity;

    public PdfWebViewClient(PdfLoaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LoadingDialogUtils.showLoading(
                activity.getActivityContext(),
                R.string.loading);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        LoadingDialogUtils.dismissLoading();
    }
}
