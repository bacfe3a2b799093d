/*
 * Shows one suggestion in full: it fetches the details by the "id" extra and binds them to text
 * views, a four-column attachment grid, and a remark and revoke area. Each section's visibility
 * depends on the returned state. loadDetail sends the request, and its callback hands a successful
 * model to bindDetail. Tap handling for the photos, the back image and the action button lives in
 * listener classes that receive this activity. When a child screen returns RESULT_OK under request
 * code 1, the details reload and RESULT_OK is passed on to this screen's caller.
 */
package com.valtatra.wz.business.suggestion.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.suggestion.adapter.SuggestionAttachAdapter;
import app.suggestion.api.SuggestionApi;
import app.suggestion.listener.RevokeSuggestionClickListener;
import app.suggestion.listener.SuggestionDetailPhotoListener;
import app.suggestion.listener.SuggestionDetailSignClickListener;
import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;
import app.ui.dialog.ImagePagerDialog;
import com.valtatra.wz.R;
import com.valtatra.wz.business.suggestion.body.SuggestionDetailRequestBody;
import com.valtatra.wz.business.suggestion.model.SuggestionAttach;
import com.valtatra.wz.business.suggestion.model.SuggestionDetail;
import com.valtatra.wz.business.suggestion.model.SuggestionDetailModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.base.activity.title.DefaultTitle;

import java.util.List;

/**
 * 说明：倡议详情界面
 */
public class SuggestionDetailActivity extends BaseTitleActivity {

    // 显示区域
    public TextView itemNameView, sugEplainView, startDateView, endDateView, stateView, respondNumView;
    // 附件列表
    public RecyclerView attachList;
    public ImageView backImage;
    // 按钮
    public Button actionButton;
    // 备注
    public TextView remarkView;
    // 框架布局
    public FrameLayout deleteLayout;
    // 框架布局
    public LinearLayout remarkLayout, attachLayout;
    // 其他数据
    public long id;
    public ImagePagerDialog<String> stringCallback;
    public ImagePagerDialog<SuggestionAttach> attachCallback;
    // 附件Adapter
    public SuggestionAttachAdapter attachAdapter;
    // 倡议详情
    public SuggestionDetail detail;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_suggestion_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置标题背景
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        itemNameView = findViewById(R.id.itemNameView);
        sugEplainView = findViewById(R.id.sugEplainView);
        startDateView = findViewById(R.id.startDateView);
        endDateView = findViewById(R.id.endDateView);
        stateView = findViewById(R.id.stateView);
        respondNumView = findViewById(R.id.respondNumView);
        attachList = findViewById(R.id.attachList);
        backImage = findViewById(R.id.backImage);
        actionButton = findViewById(R.id.actionButton);
        remarkView = findViewById(R.id.remarkView);
        deleteLayout = findViewById(R.id.deleteLayout);
        remarkLayout = findViewById(R.id.remarkLayout);
        attachLayout = findViewById(R.id.attachLayout);

        // 设置布局管理器
        attachList.setLayoutManager(new GridLayoutManager(getActivityContext(), 4));
        // Nested scrolling is turned off so the grid scrolls with its parent instead of on its
        // own.
        attachList.setNestedScrollingEnabled(false);
        // The adapter starts with null items; bindDetail fills them once attachments arrive.
        attachAdapter = new SuggestionAttachAdapter(getActivityContext(), null);
        attachList.setAdapter(attachAdapter);
        attachAdapter.childClickListener = new SuggestionDetailPhotoListener(this);

        backImage.setOnClickListener(new SuggestionDetailSignClickListener(this));
        actionButton.setOnClickListener(new RevokeSuggestionClickListener(this));

        // A missing extra gives id 0, which is still sent to the server as is.
        id = getIntent().getLongExtra("id", 0);

        // Loads right away, so the screen is populated from the first response.
        loadDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 marks a child screen that changed this suggestion. The details reload,
        // and RESULT_OK is set so the opener can refresh too.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadDetail();
            setResult(RESULT_OK);
        }
    }

    /**
     * Shows loading, asks for the launch detail of id, and binds on success. On error it hides
     * loading and shows the message as a toast.
     */
    public final void loadDetail() {
        showLoading();
        // 请求倡议详情
        SuggestionDetailRequestBody requestBody = new SuggestionDetailRequestBody(id);
        AppUtils.createApi(SuggestionApi.class)
                .getSuggestionLaunchDetail(requestBody)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        // The cast assumes the API returns a SuggestionDetailModel for this call.
                        SuggestionDetailModel data = (SuggestionDetailModel) result;
                        // Loading is hidden before the result is checked, so it goes away on every
                        // success path, including null data.
                        hideLoadingOnFinish(SuggestionDetailActivity.this);
                        // Null data leaves the screen unchanged with no message. A result that is
                        // not ok shows its info text instead.
                        if (data != null) {
                            if (data.isOk()) {
                                SuggestionDetailActivity.this.bindDetail(data);
                            } else {
                                AppUtils.showToast(data.getInfo(), null);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading(SuggestionDetailActivity.this);
                        AppUtils.showToast(msg, null);
                    }
                });
    }

    /**
     * 启动倡议详情页面
     *
     * @param context 上下文
     */
    public static void start(Context context, long id, int callback) {
        Intent intent = new Intent(context, SuggestionDetailActivity.class);
        intent.putExtra("id", id);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, callback);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Starting through the fragment sends the result to that fragment's onActivityResult instead
     * of to its host activity's.
     */
    public static void startFromFragment(Fragment fragment, long id, int callback) {
        Intent intent = new Intent(fragment.getContext(), SuggestionDetailActivity.class);
        intent.putExtra("id", id);
        fragment.startActivityForResult(intent, callback);
    }

    @Override
    public void onTitleInit(DefaultTitle title) {
        title.setTitle(R.string.suggestion_detail_title);
    }

    // 供监听器类调用的访问方法
    public static void hideLoadingOnFinish(SuggestionDetailActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static void hideLoading(SuggestionDetailActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static Context contextForPhoto(SuggestionDetailActivity activity) {
        return activity.getActivityContext();
    }

    public static Context contextForSign(SuggestionDetailActivity activity) {
        return activity.getActivityContext();
    }

    /**
     * 加载详情内容到显示区域
     */
    public final void bindDetail(SuggestionDetailModel data) {
        // Null input returns early and keeps whatever is already shown.
        if (data == null) return;
        detail = data.getSmSuggestModel();
        List<SuggestionAttach> attaches = data.getSmAttachements();
        // A null suggestion model skips every text field, but the attachment section below is
        // still updated.
        if (detail != null) {
            // 显示数据
            if (detail.getDtlState() == 3 ||
                    detail.getDtlState() == 5 ||
                    detail.getDtlState() == 6 ||
                    detail.getDtlState() == 7) {
                // States 3, 5, 6 and 7 hide both dates; every other state shows them.
                startDateView.setVisibility(View.GONE);
                endDateView.setVisibility(View.GONE);
            } else {
                startDateView.setVisibility(View.VISIBLE);
                endDateView.setVisibility(View.VISIBLE);
            }
            itemNameView.setText(detail.getItemName());
            sugEplainView.setText(detail.getSugEplain());
            // Null or empty dates leave the old text. Otherwise the date is parsed as yyyy/MM/dd
            // HH:mm:ss, and only its yyyy/MM/dd part is shown.
            if (detail.getStartDate() != null && !"".equals(detail.getStartDate())) {
                startDateView.setText(AppUtils.formatDate(detail.getStartDate(), "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"));
            }
            if (detail.getEndDate() != null && !"".equals(detail.getEndDate())) {
                endDateView.setText(AppUtils.formatDate(detail.getEndDate(), "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"));
            }
            stateView.setText(AppUtils.getStateText(detail.getDtlState()));
            // respondNum is an int, so it is converted to text; setText(int) would treat it as a
            // resource id.
            respondNumView.setText(Integer.toString(detail.getRespondNum()));
            // 判断是否显示备注
            if (detail.getDtlState() == 4) {
                // The remark shows only in state 4.
                remarkLayout.setVisibility(View.VISIBLE);
                remarkView.setText(detail.getRemark());
            } else {
                remarkLayout.setVisibility(View.GONE);
            }
            // 判断是否展示撤回按钮
            if (detail.getIsDelete() == 1 && detail.getDtlState() == 0) {
                // The revoke area shows only when isDelete is 1 and the state is 0.
                deleteLayout.setVisibility(View.VISIBLE);
            } else {
                deleteLayout.setVisibility(View.GONE);
            }
        }
        // 附件
        if (attaches != null && attaches.size() > 0) {
            // The adapter's list is replaced only when it is a different object, while
            // notifyDataSetChanged runs either way. A reload therefore always redraws the grid.
            List<SuggestionAttach> items = attachAdapter.items;
            if (items == null || items != attaches) {
                attachAdapter.items = attaches;
            }
            attachAdapter.notifyDataSetChanged();
            attachLayout.setVisibility(View.VISIBLE);
        } else {
            // With no attachments the section is hidden, but the adapter keeps its old items; it
            // does not clear them.
            attachLayout.setVisibility(View.GONE);
        }
    }
}
