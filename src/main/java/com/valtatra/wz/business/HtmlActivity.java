/*
 * Shows a web page inside a WebView under the shared title bar. start() packs a table id, account,
 * title, base URL and vote number into intent extras, and onCreate reads them back under the same
 * keys. The id, account and vote number are then appended to the base URL as query parameters
 * before loading. WebPageClient ends the loading state once the page finishes. The extra keys in
 * start() and onCreate must stay identical, or the values arrive as null or as the default id.
 */
package com.valtatra.wz.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.R;

/**
 * 加载web页面Activity
 */

public class HtmlActivity extends BaseTitleActivity {
    /**
     * Created in onCreate from the layout, so it is null before super.onCreate has set the content
     * view.
     */
    public WebView webView;
    public String title;
    public String account;
    public long tableId;
    public String webUrl;
    public String ownerVoteOpinCode;
    private Handler handler = new Handler();


    public static void start(Context context, long tableId,String title,String account,String webUrl,String ownerVoteOpinCode) {
        Intent starter = new Intent(context, HtmlActivity.class);
        // Android needs a new task when an activity is launched from a non-Activity context such
        // as an application or service.
        if(!(context instanceof Activity)){
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("tableId", tableId);
        starter.putExtra("theAccount", account);
        starter.putExtra("title",title);
        starter.putExtra("webUrl",webUrl);
        starter.putExtra("OwnerVoteOpinCode",ownerVoteOpinCode);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_html;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        // Falls back to the fixed default id when the caller did not put a tableId extra.
        tableId = getIntent().getLongExtra("tableId",27648);
        title = getIntent().getStringExtra("title");
        account = getIntent().getStringExtra("theAccount");
        webUrl = getIntent().getStringExtra("webUrl");
        ownerVoteOpinCode = getIntent().getStringExtra("OwnerVoteOpinCode");//业主投票单号（拓展）
        // The title extra is shown as-is in the title bar.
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
        // Blocks pages loaded from file URLs from reading other local files or any other origin.
        settings.setAllowFileAccessFromFileURLs(false);// 不允许file页面访问其他file
        settings.setAllowUniversalAccessFromFileURLs(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebPageClient());
        // Values are joined without encoding; for example tableId 5, account u1 and vote number A
        // give ?tableId=5&userCode=u1&ownerVoteOpinCode=A, so webUrl is expected to carry no query
        // part of its own.
        String url = "?tableId=" + tableId + "&userCode=" + account + "&ownerVoteOpinCode=" + ownerVoteOpinCode;
        webView.loadUrl(webUrl + url);
    }

    /**
     * 自定义WebViewClient用于拦截页面的加载过程
     */
    public class WebPageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // WebView can report a finished page more than once, for example on redirects, so this
            // may run repeatedly per load.
            dismissLoadingDelayed();
        }

    }
}
