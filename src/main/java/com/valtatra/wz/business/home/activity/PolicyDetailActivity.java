/*
 * Shows one policy notice. The static launch helper starts the screen with the policy id as an
 * extra, and onCreate finds the views, configures the WebView, shows a loading indicator and asks
 * PolicyApi for the detail through a PolicyDetailCallback. bindPolicy fills the text fields, hides
 * the picture button when there is no picture URL, and writes the notice body into the WebView
 * inside a small styled HTML page. The picture button opens an image pager over the bound policy's
 * picture, built on first use.
 */
package com.valtatra.wz.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.home.api.PolicyApi;
import app.home.listener.PolicyDetailCallback;
import app.home.listener.PolicyDetailWebViewClient;
import app.network.config.FileUrlType;
import app.ui.dialog.ImagePagerDialog;
import app.util.StringUtils;
import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.home.body.PolicyDetailRequestBody;
import com.valtatra.wz.business.home.model.Policy;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.base.activity.title.DefaultTitle;

import java.util.Collections;

public class PolicyDetailActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Read from the intent extra in onCreate; it is 0 when the extra was not supplied.
     */
    public long policyId;
    /**
     * Set by bindPolicy; while it is null the picture button does nothing.
     */
    public Policy policy;

    public TextView themeText; // 标题
    public TextView dateText; // 日期
    public TextView typeText; // 类型
    public WebView contentView; // 内容
    public TextView citeSourceText; // 来源
    public TextView pictureButton; // 图片
    public TextView remarkText; // 备注

    public ImagePagerDialog<String> imageBanner;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_policy_detail;
    }

    @Override
    public void onTitleInit(DefaultTitle title) {
        title.setTitle(R.string.home_title_notice_list);
    }

    public static void launch(Context context, long policyId) {
        Intent intent = new Intent(context, PolicyDetailActivity.class);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK on Android.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent.putExtra("intent_policy_id", policyId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeText = findViewById(R.id.home_policy_detail_theme);
        dateText = findViewById(R.id.home_policy_detail_date);
        typeText = findViewById(R.id.tv_type);
        contentView = findViewById(R.id.home_policy_detail_content);
        citeSourceText = findViewById(R.id.home_policy_detail_source);
        pictureButton = findViewById(R.id.home_policy_detail_picture_btn);
        pictureButton.setOnClickListener(this);
        remarkText = findViewById(R.id.home_policy_detail_remark);

        contentView.setHorizontalScrollBarEnabled(false);
        contentView.setVerticalScrollBarEnabled(false);
        // JavaScript is enabled for the loaded notice HTML, and wide viewport plus overview mode
        // fit the page to the screen width on first load.
        contentView.getSettings().setJavaScriptEnabled(true);
        contentView.getSettings().setLoadWithOverviewMode(true);
        contentView.getSettings().setUseWideViewPort(true);
        contentView.getSettings().setBuiltInZoomControls(false);
        contentView.setWebViewClient(new PolicyDetailWebViewClient(this));

        // The key must match the one written by launch; a missing extra gives 0, which is still
        // sent in the request body.
        policyId = getIntent().getLongExtra("intent_policy_id", 0);

        showLoading();

        AppUtils.createApi(PolicyApi.class)
                .getPolicyDetail(new PolicyDetailRequestBody(policyId))
                .enqueue(new PolicyDetailCallback(this));
    }

    /**
     * Both static helpers only dismiss the loading indicator with a delay, giving code that holds
     * just the activity a way to end the loading state started in onCreate.
     */
    public static void reloadPolicyFromCallback(PolicyDetailActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static void reloadPolicy(PolicyDetailActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public final void bindPolicy(final Policy p) {
        // A null policy returns early and leaves the views and the stored policy unchanged.
        if (p == null) {
            return;
        }
        this.policy = p;
        themeText.setText(p.getNoticeTheme());
        typeText.setText(p.getNoticeType());
        dateText.setText(p.getNoticeDate());
        citeSourceText.setText(p.getNoticeCiteSource());
        remarkText.setText(p.getRemark());
        // The button is only ever hidden here and never shown again, so when a URL is present its
        // visibility is whatever the layout sets.
        if (TextUtils.isEmpty(p.getPictureUrl())) {
            pictureButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(p.getNoticeContent())) {
            // The body HTML goes inside a head with a UTF-8 charset, a scalable viewport from 0.4
            // to 3.0 and a 14px grey body style; with a null base URL the WebView loads it as
            // about:blank.
            contentView.loadDataWithBaseURL(null, StringUtils.concat(
                    "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">" +
                            "<html><head>" +
                            "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">" +
                            "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=0.4,maximum-scale=3.0,user-scalable=yes\"/>" +
                            "<style type=\"text/css\">" +
                            "body{" +
                            "font-size:14px;" +
                            "color:#404040;" +
                            "background:#F3F3F3;" +
                            "}",
                    "</style>" +
                            "</head>" +
                            "<body>").append(p.getNoticeContent()).append("</body></html>").toString(), "text/html", "UTF-8", null);
        } else {
            // An empty notice body hides the WebView entirely instead of loading an empty page.
            contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_policy_detail_picture_btn:
                // Clicks that come before bindPolicy has run are ignored.
                if (policy == null) {
                    break;
                }
                // The dialog is built once and then reused, so its single URL, the attachment base
                // URL plus the picture path, comes from the policy bound at the first click.
                if (imageBanner == null) {
                    imageBanner = new ImagePagerDialog<String>(this, Collections.singletonList(FileUrlType.ATTACHMENT.getUrl() + policy.getPictureUrl()), new ImagePagerDialog.ImageBinder<String>() {
                        @Override
                        public String getTitle(String url, int pos) {
                            return null;
                        }

                        @Override
                        public void loadImage(String item, ImageView imageView) {
                            AppUtils.loadImage(PolicyDetailActivity.this,
                                    item, imageView, R.drawable.ic_default_picture);
                        }
                    });
                }
                imageBanner.showAt(0);
                break;
        }
    }

}
