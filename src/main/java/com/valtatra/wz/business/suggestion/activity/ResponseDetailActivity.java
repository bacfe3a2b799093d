/*
 * Shows one suggestion response and lets the user start revoking it. onCreate binds the views,
 * reads the suggestion id from the "id" extra and calls loadDetail. loadDetail requests the detail
 * from SuggestionApi and hands a successful model to showDetail. showDetail fills the text fields
 * and switches between the recalled and responded panels. It also stores the detail in the detail
 * field, which onClick needs before the revoke button can open RevokeResponseActivity. When that
 * screen returns RESULT_OK under request code 1, the detail is reloaded and RESULT_OK is passed
 * back to whoever opened this screen.
 */
package com.valtatra.wz.business.suggestion.activity;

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

import app.suggestion.adapter.SuggestionAttachAdapter;
import app.suggestion.api.SuggestionApi;
import app.suggestion.listener.AttachmentPreviewListener;
import app.suggestion.listener.HomeownerSignClickListener;
import app.base.callback.ResponseCallback;
import app.ui.dialog.ImagePagerDialog;
import app.base.result.ApiResult;

import com.valtatra.wz.R;
import com.valtatra.wz.business.suggestion.body.SuggestionDetailRequestBody;
import com.valtatra.wz.business.suggestion.model.ResponseDetail;
import com.valtatra.wz.business.suggestion.model.ResponseDetailModel;
import com.valtatra.wz.business.suggestion.model.SuggestionAttach;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.base.activity.title.DefaultTitle;

import app.util.AppUtils;

import java.util.List;

/**
 * 查看回执界面
 */
public class ResponseDetailActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Read from the "id" extra that start writes, and 0 when the extra is absent. It is used both
     * for the detail request and for the revoke screen.
     */
    public long suggestionId;

    public Button btnRevoke;
    public LinearLayout layoutRecalled;
    public FrameLayout layoutResponded;

    public ImagePagerDialog<String> textLoader;
    public ImagePagerDialog<SuggestionAttach> attachLoader;
    public TextView tvItemName;
    public TextView tvSugContent;
    public TextView tvStartDate;
    public TextView tvEndDate;
    public TextView tvDtlState;
    public TextView tvRespondNum;
    public TextView tvUserName;
    public TextView tvPhoneNumber;
    public TextView tvPosition;
    public RecyclerView attachList;
    public ImageView ivImage;
    public TextView tvResState;
    public TextView tvResponseDate;
    public TextView tvRecallContent;
    /**
     * Stays null until the first successful load reaches showDetail. onClick checks it, so the
     * revoke button does nothing before then.
     */
    public ResponseDetail detail;
    public SuggestionAttachAdapter attachAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_response_detail;
    }

    @Override
    public void onTitleInit(DefaultTitle title) {
        title.setTitle(R.string.title_suggest_detail_response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.drawable.global_title_bar_color_trans);

        tvItemName = findViewById(R.id.tv_item_name);
        tvSugContent = findViewById(R.id.tv_sug_content);
        tvStartDate = findViewById(R.id.tv_start_date);
        tvEndDate = findViewById(R.id.tv_end_date);
        tvDtlState = findViewById(R.id.tv_dtl_state);
        tvRespondNum = findViewById(R.id.tv_respond_num);
        tvUserName = findViewById(R.id.tv_user_name);
        tvPhoneNumber = findViewById(R.id.tv_phone_number);
        tvPosition = findViewById(R.id.tv_position);
        attachList = findViewById(R.id.attach_list);
        ivImage = findViewById(R.id.iv_image);
        tvResState = findViewById(R.id.tv_res_state);
        tvResponseDate = findViewById(R.id.tv_response_date);
        btnRevoke = findViewById(R.id.btn_revoke);
        btnRevoke.setOnClickListener(this);

        layoutRecalled = findViewById(R.id.layout_recalled);
        layoutResponded = findViewById(R.id.layout_responded);

        tvRecallContent = findViewById(R.id.tv_recall_content);

        // Shows attachments four per row. Nested scrolling is turned off so the grid scrolls along
        // with the enclosing page instead of on its own.
        attachList.setLayoutManager(new GridLayoutManager(getActivityContext(), 4));
        attachList.setNestedScrollingEnabled(false);
        // The adapter starts with no items, and showDetail fills it once the response arrives.
        attachAdapter = new SuggestionAttachAdapter(getActivityContext(), null);
        attachList.setAdapter(attachAdapter);
        attachAdapter.childClickListener = new AttachmentPreviewListener(ResponseDetailActivity.this);
        ivImage.setOnClickListener(new HomeownerSignClickListener(this));
        suggestionId = getIntent().getLongExtra("id", 0L);
        loadDetail();
    }

    /**
     * Shows loading first, and both callback branches dismiss it. A model that is not ok shows its
     * info text as a toast. A null model only dismisses the loading state. A network error shows
     * the error description.
     */
    public final void loadDetail() {

        showLoading();
        SuggestionApi api = AppUtils.create(SuggestionApi.class);
        api.getResponseDetail(new SuggestionDetailRequestBody(suggestionId)).enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(ApiResult result) {
                // The cast relies on this endpoint's callback delivering a ResponseDetailModel.
                ResponseDetailModel model = (ResponseDetailModel) result;
                dismissLoadingDelayed();
                if (model != null) {
                    if (model.isOk()) {
                        showDetail(model);
                    } else {
                        AppUtils.showToast(model.getInfo(), null);
                    }
                }
            }

            @Override
            public void onError(String desc) {
                dismissLoadingDelayed();
                AppUtils.showToast(desc, null);
            }
        });
    }

    /**
     * The detail object and the attachment list are handled separately. A response with
     * attachments but no detail still updates the grid, and the reverse also works.
     */
    public final void showDetail(ResponseDetailModel model) {

        if (model == null) {
            return;
        }

        detail = model.getSmSuggestModel();
        List<SuggestionAttach> attachments = model.getSmAttachements();

        if (null != detail) {
            tvItemName.setText(detail.getItemName());// 项目名称
            tvSugContent.setText(detail.getSugEplain());// 建议内容
            tvStartDate.setText(detail.getStartDate());// 建议发起时间
            // Converts the end date from the "yyyy/MM/dd HH:mm:ss" pattern to "yyyy/MM/dd", so
            // only the date part is shown.
            tvEndDate.setText(AppUtils.formatDate(detail.getEndDate(), "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"));// 建议执行截止时间
            tvDtlState.setText(AppUtils.getDtlStateText(detail.getDtlState()));
            // Appending "" turns the number into text. Without it, setText(int) would treat the
            // count as a string resource id.
            tvRespondNum.setText(detail.getRespondNum() + "");
            tvUserName.setText(detail.getUserName());
            tvPhoneNumber.setText(detail.getPhoneNumber());
            tvPosition.setText(detail.getPosition());
            //状态文字，已撤回已响应
            switch (detail.getResState()) {
                case 0:
                    tvResState.setText("已撤回");
                    break;
                case 1:
                    tvResState.setText("已响应");
                    break;
                default:
                    tvResState.setText("");
                    break;
            }
            tvResponseDate.setText(detail.getResponseDate());// 响应日期
            //已撤回
            if (detail.getResState() == 0) {
                tvRecallContent.setText(detail.getRecallEplain());// 撤回原因
                layoutRecalled.setVisibility(View.VISIBLE);
                layoutResponded.setVisibility(View.GONE);
            } else if (detail.getResState() == 1) {       //已响应
                layoutRecalled.setVisibility(View.GONE);
                layoutResponded.setVisibility(View.VISIBLE);
            }
        }

        // A null or empty list leaves the adapter alone, so attachments from an earlier load stay
        // on screen after a reload.
        if (attachments != null && attachments.size() > 0) {
            // Only replaces the list reference when it differs from the one already held. The
            // adapter is refreshed either way.
            if (attachAdapter.items == null || attachAdapter.items != attachments) {
                attachAdapter.items = attachments;
            }
            attachAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Launched from a fragment so the result goes back to that fragment's onActivityResult under
     * the given request code.
     */
    public static void start(Fragment fragment, long id, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ResponseDetailActivity.class);
        intent.putExtra("id", id);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the request code onClick passes to RevokeResponseActivity.start. Reloading
        // shows the new revoked state, and setResult tells this screen's caller that something
        // changed.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadDetail();
            setResult(RESULT_OK);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_revoke) {
            if (detail != null) {
                RevokeResponseActivity.start(getActivityContext(),
                        suggestionId, detail.getItemName(), 1);
            }
        }
    }
}
