/*
 * Fills ElectionDetailActivity from an election detail response: status text and title, an
 * attachment list and a candidate list. onSuccess calls reloadData and logs the result as JSON
 * before it checks whether the activity is finishing. It then clears the status on a failed or
 * empty result. Attachments and candidates are stored on the activity and wrapped in new adapters.
 * Their click listeners read those lists back through this callback.
 */
package app.vote.listener;

import android.view.View;

import com.valtatra.wz.business.vote.activity.ElectionDetailActivity;
import com.valtatra.wz.business.vote.adapter.ElectionRelatedAdapter;
import com.valtatra.wz.business.vote.adapter.ElectionStagingAdapter;
import com.valtatra.wz.business.vote.model.ElectionGoHandleModel;

import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;
import com.valtatra.wz.R;

/**
 * 选举当前处理结果回调对象
 */
public class ElectionDetailCallback extends ResponseCallback {

    public final ElectionDetailActivity activity;

    public ElectionDetailCallback(ElectionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult cResult) {
        ElectionGoHandleModel result = (ElectionGoHandleModel) cResult;

        // reloadData and the log both run even for a finishing activity, because they come before
        // the check below.
        ElectionDetailActivity.reloadData(activity);

        LogUtils.log(AppUtils.toJson(result));

        if (AppUtils.isFinishing(activity))
            return;


        if (result == null || !result.isOk()) {
            activity.tvStatus.setText("");
            return;
        }

        ElectionGoHandleModel.OwnerVoteDataModel mtplOwnerVoteModel = result.getMtplOwnerVoteModel();
        if (mtplOwnerVoteModel == null) {
            activity.tvStatus.setText("");
            return;
        }

        // Appending an empty string turns a null item into the text null instead of throwing.
        activity.tvStatus.setText(mtplOwnerVoteModel.getDecisionItem() + "");
        activity.setTitleText(mtplOwnerVoteModel.getDecisionSubject() + "", 2);

        //加载附件
        activity.fileList = mtplOwnerVoteModel.getFileList();
        // With no attachments, both the header and details layouts are hidden, and recyclerFiles
        // keeps whatever adapter it had.
        if (activity.fileList != null && activity.fileList.size() > 0) {
            ElectionDetailActivity.getHeaderLayout(activity).setVisibility(View.VISIBLE);
            ElectionDetailActivity.getDetailsLayout(activity).setVisibility(View.VISIBLE);
            activity.relatedAdapter = new ElectionRelatedAdapter(R.layout.item_election_related, activity.fileList);
            activity.recyclerFiles.setAdapter(ElectionDetailActivity.getRelatedAdapter(activity));
            ElectionDetailActivity.getRelatedAdapter(activity).setOnItemClickListener(new ElectionFileItemClickListener(this));
        } else {
            ElectionDetailActivity.getHeaderLayout(activity).setVisibility(View.GONE);
            ElectionDetailActivity.getDetailsLayout(activity).setVisibility(View.GONE);
        }

        // candidateList is replaced even when the new value is null. The staging adapter is built
        // from it through getCandidateList.
        activity.candidateList = mtplOwnerVoteModel.getCandidateList();
        activity.stagingAdapter = new ElectionStagingAdapter(R.layout.item_election_staging, ElectionDetailActivity.getCandidateList(activity));
        activity.recyclerCandidates.setAdapter(ElectionDetailActivity.getStagingAdapter(activity));
        // Candidates are clickable only when the item model's vote state equals one of the two
        // literals. Otherwise the new adapter gets no item listener.
        if ("未选举".equals(ElectionDetailActivity.getItemModel(activity).getVoteState()) || "选举中".equals(ElectionDetailActivity.getItemModel(activity).getVoteState())) {
            ElectionDetailActivity.getStagingAdapter(activity).setOnItemClickListener(new ElectionCandidateClickListener(this));
        }

    }

    @Override
    public void onError(String error) {
        if (AppUtils.isFinishing(activity))
            return;

        // The error path calls refreshData instead of the reloadData used on success, and shows no
        // message.
        ElectionDetailActivity.refreshData(activity);

        activity.tvStatus.setText("");
    }
}
