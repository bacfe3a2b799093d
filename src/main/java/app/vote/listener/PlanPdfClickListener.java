/*
 * Opens the vote plan document in the PDF loader, titled with the house name shown on the detail
 * screen. When no plan URL is available, it shows a "no related information" toast instead.
 */
package app.vote.listener;

import android.text.TextUtils;
import android.view.View;

import com.valtatra.wz.business.PdfLoaderActivity;
import com.valtatra.wz.business.vote.activity.DecisionsDetailActivity;

import app.network.config.FileUrlType;
import app.util.AppUtils;

/**
 * 方案 click listener
 */
public class PlanPdfClickListener implements View.OnClickListener {
    public final DecisionsDetailActivity activity;

    public PlanPdfClickListener(DecisionsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Covers both a null vote model and a null or empty plan URL before any URL handling.
        if (activity.ownerVoteModel != null && !TextUtils.isEmpty(activity.ownerVoteModel.getPlanUrl())) {
            // A URL containing "http" is used as it is; otherwise it is appended to the attachment
            // base URL.
            if (activity.ownerVoteModel.getPlanUrl().contains("http")) {
                PdfLoaderActivity.start(v.getContext(), activity.ownerVoteModel.getPlanUrl(), activity.tvHouseName.getText().toString());
            } else {
                PdfLoaderActivity.start(v.getContext(), String.format("%s%s", FileUrlType.ATTACHMENT.getUrl(), activity.ownerVoteModel.getPlanUrl()), activity.tvHouseName.getText().toString());
            }
        } else {
            AppUtils.showToast("暂无相关信息", null);
        }
    }
}
