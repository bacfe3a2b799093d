/*
 * Handles taps inside a candidate row on the election screen: the check area opens that
 * candidate's details, and the selection area toggles the candidate on or off. Selection state
 * lives on the host activity, reached through the holder. pageCount counts the chosen rows, is
 * copied into selectedCount and feeds the rebuilt hint text. A new selection is refused once
 * pageCount reaches a positive maxCount.
 */
package app.vote.listener;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.activity.CandidatedetailsActivity;
import com.valtatra.wz.business.vote.activity.GoToElectionActivity;
import com.valtatra.wz.business.vote.model.ElectionGoHandleModel;
import com.valtatra.wz.business.vote.view.ElectionMultipleItemView;

import app.util.StringUtils;
import app.util.AppUtils;

/**
 * 选举选中监听器
 */
public class ElectionSelectClickListener implements ElectionMultipleItemView.OnItemClickCallback {

    public final GoToElectionCallback holder;
    /**
     * The row this listener belongs to; its isSelected() decides whether a tap selects or
     * deselects.
     */
    public final ElectionMultipleItemView itemView;

    public ElectionSelectClickListener(GoToElectionCallback holder, ElectionMultipleItemView itemView) {
        this.holder = holder;
        this.itemView = itemView;
    }


    @Override
    public void onItemClick(View view, int viewId) {
        // The candidate's data comes from the tag on the clicked view's parent, so item layouts
        // must keep that tag on the parent. viewId is the id of the ElectionMultipleItemView
        // container that was tapped.
        switch (viewId) {
            //查看详情
            case R.id.container_check:
                CandidatedetailsActivity.start(holder.activity, (ElectionGoHandleModel.CandiDataBean) ((View) view.getParent()).getTag());
                break;
            case R.id.container_election_type:
                //如果未选中
                if (!itemView.isSelected()) {
                    //限制了最多可选数量
                    if (holder.activity.candidates != null && holder.activity.maxCount > 0) {
                        if (holder.activity.pageCount >= holder.activity.maxCount) {
                            AppUtils.showToast(StringUtils.newBuilder("最多可以选择").append(holder.activity.maxCount).append("个选项!").toString(), null);
                            return;
                        }
                    }
                }
                // Rows are matched by comparing each child's tag string with the tag on the tapped
                // view's parent, so tags must be non-null on both sides and unique per candidate.
                for (int i = 0; i < holder.activity.candidateGroup.getChildCount(); i++) {
                    View child = holder.activity.candidateGroup.getChildAt(i);
                    if (child instanceof ElectionMultipleItemView) {
                        //选中则变成取消
                        if (TextUtils.equals(child.getTag().toString(), ((View) view.getParent()).getTag().toString())) {
                            // The branch follows itemView's state, not the child's, and the count
                            // changes by one for each matched row, so duplicate tags would change
                            // it more than once.
                            if (!itemView.isSelected()) {
                                ((ElectionMultipleItemView) child).setViewSelected(true);
                                child.setSelected(true);
                                holder.activity.pageCount += 1;
                            } else { // 取消选中
                                holder.activity.pageCount -= 1;
                                ((ElectionMultipleItemView) child).setViewSelected(false);
                                child.setSelected(false);
                            }
                            holder.activity.selectedCount = holder.activity.pageCount;
                            // The hint is rebuilt as HTML with minCount, maxCount and the new
                            // selectedCount in highlighted font tags, then rendered through
                            // Html.fromHtml below.
                            holder.activity.tipText = StringUtils.buildTip(StringUtils.newBuilder("温馨提示:请在以下<font color=\"#00A0E9\">").append(holder.activity.minCount).
                                    append("</font>位候选人(按楼幢,室号排序)中,选举出您心目中合适的候选人,最多不能超过<font color=\"#00A0E9\">").append(holder.activity.maxCount)
                                    .append("</font>位,您当前已选择<font color=\"#00A0E9\">"), holder.activity.selectedCount, "</font>位候选人");
                            holder.activity.hintView.setText(Html.fromHtml(holder.activity.tipText));
                        }
                    }
                }
                break;
        }
    }
}
