/*
 * Controls the policy WebView. After each page load it injects JavaScript that resizes images, and
 * it hands every link navigation to an external app through an ACTION_VIEW intent instead of
 * loading it in place.
 */
package app.house.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtatra.wz.business.house.activity.HousePolicyDetailActivity;

public class HousePolicyWebViewClient extends WebViewClient {

    public final HousePolicyDetailActivity policyActivity;

    public HousePolicyWebViewClient(HousePolicyDetailActivity activity) {
        this.policyActivity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        // The script sets every img element to 100% width and auto height, so images fit the
        // WebView width and keep their aspect ratio.
        policyActivity.contentWebView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); var urls=[];for(var i=0;i<objs.length;i++){    var img = objs[i];    urls.push(img.src);    img.style.width = '100%'; img.style.height = 'auto';}})()");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            policyActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this link; stay on the current page.
        }
        // Returning true tells the WebView the URL is handled, so it stays on the current page
        // whether or not an app opened the link.
        return true;
    }
}
