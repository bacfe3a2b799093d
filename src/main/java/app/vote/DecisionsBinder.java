/*
 * Binds one decision-vote list row: it loads the picture, fills the type, subject and project
 * texts, shows the vote period cut to days, and sets row margins. It also styles the state badge
 * and the go-to and result buttons from the vote state. Each bind attaches three click listeners
 * that hold this binder. The go-to listener calls back into showGoToDialog, which stores its
 * dialog in the shared dialog field. DecisionsDialogClickListener later dismisses that dialog and
 * schedules DecisionsGoToRunnable to open the vote screen. The mode field picks the go-to label
 * and becomes a boolean flag for the detail screen.
 */
package app.vote;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.env.AppEnvironment;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemView;
import app.ui.dialog2.UiUtils;
import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.model.DecisionsListItemModel;
import com.valtatra.wz.business.vote.view.DecisionsRecyclerItemView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DecisionsBinder extends ItemBinder {

    /**
     * When 1, relabels the go-to button as modify and makes DecisionDetailClickListener pass true
     * to the detail screen; any other value gives the go-to label and false.
     */
    public int mode;
    /**
     * Binder-wide flag: when true, every row bound by this binder gets a 10 dp bottom margin,
     * whatever its position.
     */
    public boolean isLast;
    /**
     * Go-to dialog last opened by showGoToDialog; DecisionsDialogClickListener dismisses it
     * through this field. It is null until the first dialog opens.
     */
    public Dialog dialog;
    /**
     * Passed unchanged to HtmlActivity.start by DecisionResultClickListener, together with the
     * row's table id and opinion code.
     */
    public String detailName;
    public String detailParam;

    public DecisionsBinder(int mode, boolean isLast, String detailName, String detailParam) {
        this.mode = mode;
        this.isLast = isLast;
        this.detailName = detailName;
        this.detailParam = detailParam;
    }

    /**
     * Requires a DecisionsRecyclerItemView and a DecisionsListItemModel; any other types make the
     * casts throw ClassCastException.
     */
    @Override
    public void bind(ItemView view, Object itemView) {

        DecisionsRecyclerItemView itemView1 = (DecisionsRecyclerItemView) view;
        DecisionsListItemModel data = (DecisionsListItemModel) itemView;

        AppUtils.loadImage(AppEnvironment.context, data.getPictureUrl(), itemView1.getImageView(), R.mipmap.image_placeholder);
        itemView1.getDecisionTypeView().setText(data.getDecisionType());
        itemView1.getDecisionSubjectView().setText(data.getDecisionSubject());
        itemView1.getProjectNameView().setText(data.getProjectName());

        String voteDate = "";
        // Dates arrive in the full yyyy/MM/dd HH:mm:ss pattern and are reformatted to their
        // yyyy/MM/dd part, so the time is dropped. A date that fails to parse stays an empty
        // string after its stack trace is printed.
        SimpleDateFormat formatStart = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String voteStartDate = "";
        String voteEndDate = "";
        try {
            voteStartDate = format.format(formatStart.parse(data.getVoteStartDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            voteEndDate = format.format(formatStart.parse(data.getVoteEndDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Builds the shown range: two parsed dates give "start - end", a single parsed date is
        // shown alone, and none leaves the label empty.
        if (!TextUtils.isEmpty(voteStartDate) || !TextUtils.isEmpty(voteEndDate)) {
            if (TextUtils.isEmpty(voteStartDate)) {
                voteDate = voteEndDate;
            } else if (TextUtils.isEmpty(voteEndDate)) {
                voteDate = voteStartDate;
            } else {
                voteDate = voteStartDate + " - " + voteEndDate;
            }
        }

        itemView1.getVoteDateView().setText(voteDate);

        // Position 0 gets no top margin and later rows get 10 dp, leaving a 10 dp gap between
        // rows. The cast relies on the row being laid out by a RecyclerView.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) itemView1.getLayoutParams();
        if (position == 0) {
            params.topMargin = 0;
        } else {
            params.topMargin = UiUtils.dpToPx(10.0F);
        }
        if (isLast) {
            params.bottomMargin = UiUtils.dpToPx(10.0F);
        } else {
            params.bottomMargin = 0;
        }
        itemView1.setLayoutParams(params);


        // Only the not-yet-voted state shows the point view. Each of the four known states sets
        // its own badge, and any other state only hides the point.
        String voteOwnerRole = data.getVoteState();
        //表决状态：未表决、表决中、已表决、已过期
        if ("未表决".equals(voteOwnerRole)) {
            itemView1.getPointView().setVisibility(View.VISIBLE);
            itemView1.getDecisionStateView().setBackgroundResource(R.mipmap.decision_state_new);
        } else if ("表决中".equals(voteOwnerRole)) {
            itemView1.getPointView().setVisibility(View.GONE);
            itemView1.getDecisionStateView().setBackgroundResource(R.mipmap.decision_state_voting);
        } else if ("已表决".equals(voteOwnerRole)) {
            itemView1.getPointView().setVisibility(View.GONE);
            itemView1.getDecisionStateView().setBackgroundResource(R.mipmap.decision_state_voted);
        } else if ("已过期".equals(voteOwnerRole)) {
            itemView1.getPointView().setVisibility(View.GONE);
            itemView1.getDecisionStateView().setBackgroundResource(R.mipmap.decision_state_expired);
        } else {
            itemView1.getPointView().setVisibility(View.GONE);
        }

        // Listeners are attached before the clickable flags below because Android's
        // setOnClickListener makes a view clickable again, so in this order the flags win. A state
        // that matches none of the styling branches below leaves all three containers clickable.
        itemView1.getGotoInvestigationContainerView().setOnClickListener(new DecisionInvestigationClickListener(this, itemView1, data));
        itemView1.getViewDetailsContainerView().setOnClickListener(new DecisionDetailClickListener(this, data));
        itemView1.getDecisionResultContainerView().setOnClickListener(new DecisionResultClickListener(this, data));

        //已过期状态，前往表决按钮变为灰色，按钮点击不可用。查看详情、决策结果按钮正常使用
        if ("已过期".equals(voteOwnerRole)) {

            itemView1.getGotoInvestigationView().setTextColor(Color.parseColor("#B2B2B2"));
            itemView1.getGotoInvestigationView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.goto_icon_inactive, 0, 0, 0);
            itemView1.getGotoInvestigationContainerView().setClickable(false);

            itemView1.getDecisionResultView().setTextColor(Color.parseColor("#00A0E9"));
            itemView1.getDecisionResultView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.result_icon_active, 0, 0, 0);
            itemView1.getDecisionResultContainerView().setClickable(true);
        }

        if ("已表决".equals(voteOwnerRole)) {

            // For a voted row, the go-to button stays usable until the vote has ended, and the
            // result button becomes usable only afterwards.
            Calendar c = Calendar.getInstance();
            Date date = c.getTime();

            String sysDate = data.getVoteEndDate();
            String currentDate = AppUtils.formatDate(date, "yyyy/MM/dd");

            String endDate = data.getVoteEndDate();
            //表决结束时间
            SimpleDateFormat formatEnd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd");

            //true表决结束
            boolean isEnded = false;
            try {
                // Both dates are cut to whole days before comparing, so the vote counts as ended
                // only from the day after its end day. On the end day itself, current equals end
                // and isEnded stays false. If either parse fails, isEnded also stays false and the
                // row is styled as still open.
                Date end = format1.parse(format1.format(formatEnd.parse(endDate)));
                Date current = format1.parse(currentDate);
                isEnded = current.getTime() > end.getTime();

                current.getTime();
                end.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (!isEnded) {
                itemView1.getGotoInvestigationView().setTextColor(Color.parseColor("#00A0E9"));
                itemView1.getGotoInvestigationView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.goto_icon_active, 0, 0, 0);
                itemView1.getGotoInvestigationContainerView().setClickable(true);

                itemView1.getDecisionResultView().setTextColor(Color.parseColor("#B2B2B2"));
                itemView1.getDecisionResultView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.result_icon_inactive, 0, 0, 0);
                itemView1.getDecisionResultContainerView().setClickable(false);
            } else {
                itemView1.getGotoInvestigationView().setTextColor(Color.parseColor("#B2B2B2"));
                itemView1.getGotoInvestigationView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.goto_icon_inactive, 0, 0, 0);
                itemView1.getGotoInvestigationContainerView().setClickable(false);

                itemView1.getDecisionResultView().setTextColor(Color.parseColor("#00A0E9"));
                itemView1.getDecisionResultView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.result_icon_active, 0, 0, 0);
                itemView1.getDecisionResultContainerView().setClickable(true);
            }
        }

        // Not-yet-voted and voting rows get the reverse of the expired styling: go-to active and
        // clickable, result greyed and not clickable.
        if ("表决中".equals(voteOwnerRole) || "未表决".equals(voteOwnerRole)) {
            itemView1.getGotoInvestigationView().setTextColor(Color.parseColor("#00A0E9"));
            itemView1.getGotoInvestigationView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.goto_icon_active, 0, 0, 0);
            itemView1.getGotoInvestigationContainerView().setClickable(true);

            itemView1.getDecisionResultView().setTextColor(Color.parseColor("#B2B2B2"));
            itemView1.getDecisionResultView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.result_icon_inactive, 0, 0, 0);
            itemView1.getDecisionResultContainerView().setClickable(false);
        }

        // The label is set for every state: mode 1 gives the modify-decision wording and any other
        // mode the go-to-decision wording.
        if (mode == 1) {
            itemView1.getGotoInvestigationView().setText("修改决策");
        } else {
            itemView1.getGotoInvestigationView().setText("前往决策");
        }
    }

    /**
     * Shows the go-to dialog for one row, or nothing when AppUtils.isFinishing reports the
     * activity as finishing. The previous dialog in the field is dismissed before being replaced,
     * so the field always references the newest one.
     */
    public final void showGoToDialog(Activity activity, DecisionsListItemModel model) {
        if (AppUtils.isFinishing(activity)) {
            return;
        }

        AppUtils.dismissDialog(dialog);
        dialog = new Dialog(activity, R.style.TransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_decision_goto);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The transparent background is applied only when getWindow returns a window.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // The text view can be found only after setContentView above. Its listener carries this
        // binder, the activity and the row model so the delayed launch can reach them.
        TextView tv_dialog_home_investigation = dialog.findViewById(R.id.tv_dialog_home_investigation);
        tv_dialog_home_investigation.setOnClickListener(new DecisionsDialogClickListener(this, activity, model));
        AppUtils.showDialog(dialog);
    }
}
