/*
 * Shows a fixed dialog explaining how non-voting owners are counted when the user taps the related
 * control on the decision detail screen.
 */
package app.vote.listener;

import android.view.View;

import com.valtatra.wz.business.vote.activity.DecisionsDetailActivity;

/**
 * 未表决计算规则 click listener
 */
public class CalculationRuleClickListener implements View.OnClickListener {
    public final DecisionsDetailActivity activity;

    public CalculationRuleClickListener(DecisionsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The title and body are hard-coded text, and nothing from the activity's vote data is
        // read.
        DecisionsDetailActivity.showMessageDialog(this.activity,
                "已送达未表决计算规则", "根据住建部《业主大会和业主委员指导规则》第二十六条规定，" +
                        "“业主因故不能参加业主大会会议的，可以书面委托代理人参加业主大会会议。" +
                        "未参与表决的业主，其投票权数是否可以计入已表决的多数票，由管理规约或者业主大会议事规则规定。”");
    }
}
