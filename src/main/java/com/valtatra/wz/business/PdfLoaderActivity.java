/*
 * Displays a PDF by loading a bundled HTML viewer from the app assets and passing the document
 * path as that page's query string. start() puts the path and title into extras that onCreate
 * reads back. The WebView is set up with JavaScript, file access and zoom, and page events go to
 * PdfWebViewClient, which receives this activity.
 */
package com.valtatra.wz.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import app.pdf.PdfWebViewClient;
import com.valtatra.wz.R;

public class PdfLoaderActivity extends BaseTitleActivity {

	public WebView webView;
	public String uri;

	public static void start(Context context, String path, String title) {
		Intent intent = new Intent(context, PdfLoaderActivity.class);
		intent.putExtra("uri", path);
		intent.putExtra("title", title);
		if(!(context instanceof Activity)){
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_pdf_loader;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
		String title = getIntent().getStringExtra("title");
		setTitle(title);
        webView = findViewById(R.id.webView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true); //JavaScript
		// The viewer page and the document are read through file URLs, so plain file access is
		// switched on.
		webSettings.setAllowFileAccess(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(false);
		webSettings.setSupportZoom(true); //支持缩放
		webSettings.setDisplayZoomControls(true); //显示原生的缩放控件
		webSettings.setBuiltInZoomControls(true); // 设置支持缩放


		// These two file URL permissions are only set on API 16 and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			webSettings.setAllowFileAccessFromFileURLs(true);
			webSettings.setAllowUniversalAccessFromFileURLs(true);
		}
		// Starts the page at 100 percent scale instead of the WebView default fit.
		webView.setInitialScale(100);
		webView.setWebViewClient(new PdfWebViewClient(this));
		uri = getIntent().getStringExtra("uri");

        webView.loadUrl("file:///android_asset/pdf/PDFLoader.html?" + uri);
    }
}
