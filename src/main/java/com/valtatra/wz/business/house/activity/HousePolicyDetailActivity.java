/*
 * Shows one policy notice. start passes the id under "intent_policy_id", and onCreate reads it, or
 * 0 if it is absent, configures the WebView and requests the detail through HouseApi with
 * PolicyDetailCallback. bindPolicy stores the policy and fills the title, type, date, cite source
 * and remark. It also hides the picture button when there is no picture URL, and either renders
 * the notice content as a styled HTML page or hides the WebView. The picture button opens a
 * one-image pager, built on the first click from the stored policy. Static helpers forward to
 * bindPolicy, postDelayedTask and dismissLoadingDelayed.
 */
package com.valtatra.wz.business.house.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.house.listener.HousePolicyWebViewClient;
import app.house.listener.PolicyDetailCallback;
import app.house.api.HouseApi;
import app.ui.dialog.ImagePagerDialog;
import app.network.config.FileUrlType;

import com.valtatra.wz.R;
import com.valtatra.wz.business.home.model.Policy;
import com.valtatra.wz.business.house.model.request.HousePolicyDetailRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.base.activity.title.DefaultTitle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

public class HousePolicyDetailActivity extends BaseTitleActivity implements View.OnClickListener {


    public TextView titleView,dateView, typeView;
    public WebView contentWebView;
    public TextView citeSourceView,pictureButton,remarkView;
    /**
     * Built on the first picture click and reused afterwards.
     */
    public ImagePagerDialog<String> pictureViewer;
    /**
     * Set only by bindPolicy. Until then onClick ignores picture clicks.
     */
    public Policy policy;
    public long policyId;

    public static void bindPolicy(HousePolicyDetailActivity activity, Policy policy) {
        activity.bindPolicy(policy);
    }

    public static void showViewState(HousePolicyDetailActivity activity, BaseTitleActivity.DelayedTask state) {
        activity.postDelayedTask(state);
    }

    public static void dismissLoading(HousePolicyDetailActivity activity) {
        activity.dismissLoadingDelayed();
    }

    /**
     * Puts the id under "intent_policy_id", the key onCreate reads. FLAG_ACTIVITY_NEW_TASK is
     * added only for non-Activity contexts.
     */
    public static void start(Context context, long policyId) {
        Intent starter = new Intent(context, HousePolicyDetailActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter.putExtra("intent_policy_id", policyId));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_house_policy_detail;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView = findViewById(R.id.ms_tv_title);
        dateView = findViewById(R.id.ms_tv_date);
        typeView = findViewById(R.id.ms_tv_type);
        contentWebView = findViewById(R.id.ms_webview);
        citeSourceView = findViewById(R.id.ms_tv_cite_source);
        pictureButton = findViewById(R.id.ms_tv_policy_picture);
        // Wired before the policy arrives. onClick checks that policy is non-null before doing
        // anything.
        pictureButton.setOnClickListener(this);
        remarkView = findViewById(R.id.ms_tv_remark);


        contentWebView.setHorizontalScrollBarEnabled(false);
        contentWebView.setVerticalScrollBarEnabled(false);
        // Scripts in the notice HTML are allowed to run. Overview mode and a wide viewport let the
        // page fit the view width and scale, and the built-in zoom controls are turned off.
        contentWebView.getSettings().setJavaScriptEnabled(true);
        contentWebView.getSettings().setLoadWithOverviewMode(true);//调整到适合webview大小
        contentWebView.getSettings().setUseWideViewPort(true);//设置此属性，可以任意比例缩放
        contentWebView.getSettings().setBuiltInZoomControls(false);
        contentWebView.setWebViewClient(new HousePolicyWebViewClient(this));

        // Defaults to 0 when the extra is missing. That value is still used for the request.
        policyId = getIntent().getLongExtra("intent_policy_id", 0);

        showLoading();
        HouseApi houseApi = AppUtils.createApi(HouseApi.class);
        HousePolicyDetailRequestModel requestModel = new HousePolicyDetailRequestModel(policyId);
        houseApi.getPolicyDetail(requestModel).enqueue(new PolicyDetailCallback(this));

    }

    public final void bindPolicy(Policy policy) {
        // A null policy leaves the views and the stored policy as they were.
        if (policy == null) return;
        this.policy = policy;
        titleView.setText(policy.getNoticeTheme());
        typeView.setText(policy.getNoticeType());
        String date = policy.getNoticeDate();
        // Reduces a full timestamp to its date part. For example, "yyyy/MM/dd HH:mm:ss" input
        // keeps only the "yyyy/MM/dd" part. If parsing fails, the exception is caught and the raw
        // string is shown unchanged.
        SimpleDateFormat fromFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat toFromat = new SimpleDateFormat("yyyy/MM/dd");
        if (date != null) try {
            Date d = fromFormat.parse(date);
            date = toFromat.format(d);
        }catch (ParseException e){
        }
        // A null or empty date shows as an empty string.
        dateView.setText(TextUtils.isEmpty(date)? "" : date);
        citeSourceView.setText(policy.getNoticeCiteSource());
        remarkView.setText(policy.getRemark());

        // The button is only ever hidden here. A later call with a picture URL does not make it
        // visible again.
        if (TextUtils.isEmpty(policy.getPictureUrl())){
            pictureButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(policy.getNoticeContent())) {
            // Wraps the notice fragment in a full HTML page. The page declares UTF-8, uses a
            // device-width viewport that can be scaled between 0.4 and 3.0, and sets 14px grey
            // text on a light grey background.
            String htmlDatas = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\"><html><head>" +
                    "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">" +
                    "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=0.4,maximum-scale=3.0,user-scalable=yes\"/>" +
                    "<style type=\"text/css\">"
                    + "body{font-size:14px;color:#404040;background:#F3F3F3;}"
                    +"</style></head><body>"+policy.getNoticeContent()+"</body></html>";

            // With a null base URL, the page loads with an about:blank origin.
            contentWebView.loadDataWithBaseURL(null,htmlDatas,"text/html","UTF-8",null);
        }
        else {
            contentWebView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTitleInit(DefaultTitle title) {
        title.setTitle(R.string.house_policy_detail_title);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ms_tv_policy_picture){
            if (policy != null){
                // The viewer is created once from the policy stored at the time of the first
                // click. Later bindPolicy calls do not change its image.
                if (pictureViewer == null)
                {
                    String imageUrl = policy.getPictureUrl();
                    // The single URL is the FileUrlType.ATTACHMENT prefix followed by the policy's
                    // picture URL.
                    pictureViewer = new ImagePagerDialog<>(this, Collections.singletonList(FileUrlType.ATTACHMENT.getUrl()+imageUrl),
                            new ImagePagerDialog.ImageBinder<String>() {
                                @Override
                                public String getTitle(String model, int position) {
                                    return null;
                                }

                                @Override
                                public void loadImage(String model, ImageView view) {
                                    AppUtils.loadImage(HousePolicyDetailActivity.this, model, view, R.mipmap.attachment_placeholder);
                                }
                            });
                }

                // Opens the viewer at index 0, its only image.
                pictureViewer.showAt(0);
            }
        }

    }
}
