/*
 * Adjusts the policy detail web page once it loads, and hands every link tap to other apps.
 * onPageFinished injects a script that sets each image to full width with automatic height. The
 * script runs on the activity's contentView rather than on the webView argument.
 * shouldOverrideUrlLoading opens the tapped URL through an ACTION_VIEW intent.
 */
package app.home.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtatra.wz.business.home.activity.PolicyDetailActivity;

/**
 * 政策详情WebViewClient
 */
public class PolicyDetailWebViewClient extends WebViewClient {

    public final PolicyDetailActivity activity;

    public PolicyDetailWebViewClient(PolicyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        // 图片宽度适配屏幕，高度自适应
        activity.contentView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "var urls=[];" +
                "for(var i=0;i<objs.length;i++){" +
                "    var img = objs[i];" +
                "    urls.push(img.src);" +
                "    img.style.width = '100%'; img.style.height = 'auto';" +
                "}" +
                "})()");
    }

    /**
     * 跳转
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Uri uri = Uri.parse(url);
        // 交给外部应用打开链接
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // 没有可以打开该链接的应用
        }
        // Returning true means the WebView never loads the link itself, even when no app could
        // open it and the exception was swallowed.
        return true;
    }
}
