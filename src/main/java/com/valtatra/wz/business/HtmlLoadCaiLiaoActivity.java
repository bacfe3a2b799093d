/*
 * Opens the page given in the url extra in a WebView and titles the screen with the title extra,
 * which is also shown briefly as a toast. It has no start helper, so callers must put both extras
 * themselves. A loading dialog goes up right after the load starts and WebPageClient dismisses it
 * when the page reports finished.
 */
package com.valtatra.wz.business;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import app.util.AppUtils;
import com.valtatra.wz.R;

/**
 * 加载web页面Activity
 */

public class HtmlLoadCaiLiaoActivity extends BaseTitleActivity {
    public WebView webView;
    public String title;
    public String url;
    private Handler handler = new Handler();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_html;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBackgroundColor(R.color.title_bar_color);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // The title is flashed as a toast before it is set in the title bar.
        AppUtils.showToast(title, null);
        setTitle(title);
        webView = findViewById(R.id.webView);
        // 开启 JavaScript 支持
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); //JavaScript
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);//自适应屏幕
        settings.setBuiltInZoomControls(false);//不显示缩放按钮
        settings.setSupportZoom(false);//不支持缩放
        settings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebPageClient());
        // A null url extra is passed straight to the WebView.
        webView.loadUrl(url);
        // Shown after loadUrl starts; onPageFinished below closes it through
        // dismissLoadingDelayed.
        showLoadingDialog("正在加载中...");
    }

    /**
     * 自定义WebViewClient用于拦截页面的加载过程
     */
    public class WebPageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissLoadingDelayed();
        }

    }
}
