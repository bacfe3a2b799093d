/*
 * Fills the voting screen of GoToElectionActivity from an election response and rebuilds its
 * candidate rows. After it dismisses loading and logs, it stops on a finishing activity and blanks
 * headerText on a failed or empty result. Otherwise it shows the header and title and sets up the
 * attachment list. It marks candidates found in the prior selection list and inflates one
 * selectable row per candidate. Finally it writes an HTML tip with the minimum, maximum and
 * selected counts. The attachment listener and every row listener receive this callback.
 */
package app.vote.listener;

import android.text.Html;
import android.view.View;

import com.valtatra.wz.business.vote.activity.GoToElectionActivity;
import com.valtatra.wz.business.vote.adapter.ElectionRelatedAdapter;
import com.valtatra.wz.business.vote.model.ElectionGoHandleModel;
import com.valtatra.wz.business.vote.model.FileListBean;
import com.valtatra.wz.business.vote.view.ElectionMultipleItemView;

import java.util.List;

import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;
import app.ui.dialog2.LogUtils;
import app.ui.dialog2.UiUtils;
import app.util.AppUtils;
import com.valtatra.wz.R;

/**
 * 选举当前处理结果回调对象
 */
public class GoToElectionCallback extends ResponseCallback {

    public final GoToElectionActivity activity;

    public GoToElectionCallback(GoToElectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult cResult) {
        ElectionGoHandleModel result = (ElectionGoHandleModel) cResult;

        // The loading dismissal and logging run before the finishing check, so they happen even when the
        // activity is finishing.
        activity.dismissLoadingDelayed();

        LogUtils.log(AppUtils.toJson(result));

        if (AppUtils.isFinishing(activity))
            return;


        if (result == null || !result.isOk()) {
            activity.headerText.setText("");
            return;
        }

        ElectionGoHandleModel.OwnerVoteDataModel mtplOwnerVoteModel = result.getMtplOwnerVoteModel();
        if (mtplOwnerVoteModel == null) {
            activity.headerText.setText("");
            return;
        }

        activity.headerText.setText(mtplOwnerVoteModel.getDecisionItem() + "");
        activity.setTitleText(mtplOwnerVoteModel.getDecisionSubject() + "", 2);

        //加载附件
        List<FileListBean> fileList = mtplOwnerVoteModel.getFileList();
        if (fileList != null && fileList.size() > 0) {
            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.bottomLayout.setVisibility(View.VISIBLE);
            activity.adapter = new ElectionRelatedAdapter(R.layout.item_election_related, fileList);
            activity.candidateList.setAdapter(activity.adapter);
            // The listener gets the local fileList directly, because this screen does not store it
            // on the activity.
            activity.adapter.setOnItemClickListener(new ElectionAttachmentClickListener(this, fileList));
        } else {
            activity.contentLayout.setVisibility(View.GONE);
            activity.bottomLayout.setVisibility(View.GONE);
        }

        // minCount and maxCount fill the first two slots of the tip. This first tip shows whatever
        // value selectedCount already held.
        activity.minCount = mtplOwnerVoteModel.getCandidateNum();
        activity.maxCount = mtplOwnerVoteModel.getCandidateMaxNum();
        activity.tipText = "温馨提示:请在以下<font color=\"#00A0E9\">"
                + activity.minCount + "</font>位候选人(按楼幢,室号排序)中,选举出您心目中合适的候选人,最多不能超过<font color=\"#00A0E9\">" + activity.maxCount
                + "</font>位,您当前已选择<font color=\"#00A0E9\">"
                + activity.selectedCount + "</font>位候选人";
        activity.hintView.setText(Html.fromHtml(activity.tipText));

        //获取上次已选择人
        activity.candidates = mtplOwnerVoteModel.getCandidateList();
        final List<String> selectionList = mtplOwnerVoteModel.getSelectionList();
        // Each selection code is compared with every candidate's code as a string, and a match
        // marks that candidate checked. Duplicate selections just set the flag again. For example,
        // selections ["12"] and a candidate with code 12 give that candidate isChecked "1".
        if (selectionList != null && selectionList.size() > 0 && activity.candidates != null && activity.candidates.size() > 0) {
            for (int i = 0; i < selectionList.size(); i++) {
                for (int j = 0; j < activity.candidates.size(); j++) {
                    if (selectionList.get(i).equals(activity.candidates.get(j).getCode() + "")) {
                        activity.candidates.get(j).setIsChecked("1");
                    }
                }
            }
        }

        // Without candidates, the group keeps its old rows and the tip keeps its first version.
        if (activity.candidates == null || activity.candidates.size() <= 0) {
            return;
        }
        // Rows are cleared first, so a repeated response does not add a second set.
        activity.candidateGroup.removeAllViews();
        activity.candidateGroup.setPadding(0, UiUtils.dp2px(5.0F), 0, UiUtils.dp2px(5.0F));

        for (int i = 0; i < activity.candidates.size(); i++) {
            ElectionMultipleItemView view = ElectionMultipleItemView.inflate(activity.candidateGroup);
            view.setText(activity.candidates.get(i).getPosition());
            view.setNameText(activity.candidates.get(i).getCandidateName());
            view.setHeadImage(activity.candidates.get(i).getHeadPath());
            view.setDangyuanVisable(activity.candidates.get(i).getPoliticalStatus());
            view.setTag(activity.candidates.get(i));
            // Only the exact string 1 counts as checked. The row's selected state and its visual
            // state are set together so they agree.
            if ("1".equals(activity.candidates.get(i).getIsChecked())) {
                view.setSelected(true);
                view.setViewSelected(true);
            } else {
                view.setSelected(false);
                view.setViewSelected(false);
            }
            // pageCount goes up once per pre-selected row. pageCount then becomes the
            // selected count shown in the rebuilt tip.
            if (view.isSelected()) {
                activity.pageCount++;
            }
            view.setClicklistener(new ElectionSelectClickListener(this, view));
            activity.candidateGroup.addView(view);
        }
        // pageCount is never reset in this method, so it adds to any earlier value. Starting from
        // 0 with two of five candidates pre-checked, selectedCount becomes 2 and the rebuilt tip
        // shows 2.
        activity.selectedCount = activity.pageCount;
        activity.tipText = "温馨提示:请在以下<font color=\"#00A0E9\">"
                + activity.minCount + "</font>位候选人(按楼幢,室号排序)中,选举出您心目中合适的候选人,最多不能超过<font color=\"#00A0E9\">" + activity.maxCount
                + "</font>位,您当前已选择<font color=\"#00A0E9\">"
                + activity.selectedCount + "</font>位候选人";
        activity.hintView.setText(Html.fromHtml(activity.tipText));
    }

    @Override
    public void onError(String error) {
        if (AppUtils.isFinishing(activity))
            return;

        // The error path dismisses the loading and clears the tip text; no message is shown.
        activity.dismissLoadingDelayed();

        activity.headerText.setText("");
    }
}
