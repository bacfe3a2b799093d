/*
 * Binds one election list row: it loads the picture, fills the type, subject and project texts,
 * shows the vote period cut to days, and sets row margins. It also styles the state badge and the
 * go-to and result buttons from the election state. Each bind attaches three click listeners that
 * hold this binder. The go-to listener calls back into showGoToDialog, which stores its dialog in
 * the shared dialog field. ElectionDialogClickListener later dismisses that dialog before
 * ElectionGoToRunnable opens the election screen. The mode field is passed unchanged to the detail
 * and go-to screens and also picks the go-to button label.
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
import com.valtatra.wz.business.vote.model.ElectionsListItemModel;
import com.valtatra.wz.business.vote.view.ElectionRecyclerItemView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ElectionsBinder extends ItemBinder {
    /**
     * Go-to dialog last opened by showGoToDialog; ElectionDialogClickListener dismisses it through
     * this field. It is null until the first dialog opens.
     */
    public Dialog dialog;
    /**
     * Read at click time by ElectionDetailClickListener and ElectionGoToRunnable, and at bind time
     * for the label, where 1 selects the modify wording.
     */
    public int mode;
    /**
     * Binder-wide flag: when true, every row bound here gets a 10 dp bottom margin, whatever its
     * position.
     */
    public boolean isLast;

    public ElectionsBinder(int mode, boolean isLast, String detailName, String detailParam) {
        this.mode = mode;
        this.isLast = isLast;
    }

    /**
     * Requires an ElectionRecyclerItemView and an ElectionsListItemModel; any other types make the
     * casts throw ClassCastException.
     */
    @Override
    public void bind(ItemView view, Object itemView) {
        ElectionRecyclerItemView itemView1 = (ElectionRecyclerItemView) view;
        ElectionsListItemModel data = (ElectionsListItemModel) itemView;

        AppUtils.loadImage(AppEnvironment.context, data.getPictureUrl(), itemView1.getImageView(), R.mipmap.image_placeholder);
        itemView1.getDecisionTypeView().setText(data.getDecisionType());
        itemView1.getDecisionSubjectView().setText(data.getDecisionSubject());
        itemView1.getProjectNameView().setText(data.getProjectName());

        //时间格式转换
        String voteDate = "";
        // Dates arrive as yyyy/MM/dd HH:mm:ss and are reformatted to their yyyy/MM/dd part. A date
        // that fails to parse stays an empty string after its stack trace is printed.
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

        // Two parsed dates show as "start - end", a single one shows alone, and none leaves the
        // label empty.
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


        //表决状态：未选举、选举中、已结束
        String voteOwnerRole = data.getVoteState();
        // Only the not-yet-elected state shows the point view. Each of the three known states sets
        // its own badge, and any other state only hides the point.
        if ("未选举".equals(voteOwnerRole)) {
            itemView1.getPointView().setVisibility(View.VISIBLE);
            itemView1.getDecisionStateView().setBackgroundResource(R.mipmap.election_state_new);
        } else if ("选举中".equals(voteOwnerRole)) {
            itemView1.getPointView().setVisibility(View.GONE);
            itemView1.getDecisionStateView().setBackgroundResource(R.mipmap.election_state_voting);
        } else if ("已结束".equals(voteOwnerRole)) {
            itemView1.getPointView().setVisibility(View.GONE);
            itemView1.getDecisionStateView().setBackgroundResource(R.mipmap.election_state_ended);
        } else {
            itemView1.getPointView().setVisibility(View.GONE);
        }

        // Listeners go on before the clickable flags below because Android's setOnClickListener
        // turns clickable back on, so in this order the flags win. A state matching neither
        // styling branch below leaves all three containers clickable.
        itemView1.getGotoInvestigationContainerView().setOnClickListener(new ElectionInvestigationClickListener(this, itemView1, data));
        itemView1.getViewDetailsContainerView().setOnClickListener(new ElectionDetailClickListener(this, data));
        itemView1.getDecisionResultContainerView().setOnClickListener(new ElectionResultClickListener(this, data));

        //已结束状态，前往选举按钮变为灰色，按钮点击不可用。查看详情、选举结果按钮正常使用
        if ("已结束".equals(voteOwnerRole)) {

            Calendar c = Calendar.getInstance();
            Date date = c.getTime();

            String currentDate = AppUtils.formatDate(date, "yyyy/MM/dd");

            String endDate = data.getVoteEndDate();
            //表决结束时间
            SimpleDateFormat formatEnd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd");

            //true表决结束
            boolean isEnded = false;
            try {
                Date end = format1.parse(format1.format(formatEnd.parse(endDate)));
                Date current = format1.parse(currentDate);
                isEnded = current.getTime() > end.getTime();

                current.getTime();
                end.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            itemView1.getGotoInvestigationView().setTextColor(Color.parseColor("#B2B2B2"));
            itemView1.getGotoInvestigationView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.goto_icon_inactive, 0, 0, 0);
            itemView1.getGotoInvestigationContainerView().setClickable(false);

            itemView1.getDecisionResultView().setTextColor(Color.parseColor("#00A0E9"));
            itemView1.getDecisionResultView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.result_icon_active, 0, 0, 0);
            itemView1.getDecisionResultContainerView().setClickable(true);
        }

        // Not-yet-elected and in-progress rows get the opposite styling to ended ones: go-to
        // active and clickable, result greyed and not clickable.
        if ("选举中".equals(voteOwnerRole) || "未选举".equals(voteOwnerRole)) {
            itemView1.getGotoInvestigationView().setTextColor(Color.parseColor("#00A0E9"));
            itemView1.getGotoInvestigationView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.goto_icon_active, 0, 0, 0);
            itemView1.getGotoInvestigationContainerView().setClickable(true);

            itemView1.getDecisionResultView().setTextColor(Color.parseColor("#B2B2B2"));
            itemView1.getDecisionResultView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.result_icon_inactive, 0, 0, 0);
            itemView1.getDecisionResultContainerView().setClickable(false);
        }

        // The label is set for every state: mode 1 gives the modify-election wording and any other
        // mode the go-to-election wording.
        if (mode == 1) {
            itemView1.getGotoInvestigationView().setText("修改选举");
        } else {
            itemView1.getGotoInvestigationView().setText("前往选举");
        }

    }

    /**
     * Shows the go-to dialog for one row, or nothing when AppUtils.isFinishing reports the
     * activity as finishing. The previous dialog in the field is dismissed before being replaced,
     * so the field always references the newest one.
     */
    public final void showGoToDialog(Activity activity, ElectionsListItemModel model) {
        if (AppUtils.isFinishing(activity)) {
            return;
        }

        AppUtils.dismissDialog(dialog);
        dialog = new Dialog(activity, R.style.TransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_election_goto);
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
        tv_dialog_home_investigation.setOnClickListener(new ElectionDialogClickListener(this, activity, model));
        AppUtils.showDialog(dialog);
    }
}
