/*
 * Binds one investigation list entry to its row view. It sets a state badge, the title, a
 * start-to-end date line and a bottom margin, then attaches click listeners to the two action
 * areas. `mode` and the server clock decide which of those areas look active and accept clicks.
 * The listeners receive this binder and read its community and house ids. The participate listener
 * also stores its loading dialog in `loadingDialog`, so every row bound by one binder shares a
 * single dialog.
 */
package app.vote;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemView;
import app.ui.dialog2.UiUtils;

import com.valtatra.wz.business.vote.activity.InvestigationActivity;
import com.valtatra.wz.business.vote.model.InvestigationListItemModel;
import com.valtatra.wz.business.vote.view.InvestigationRecyclerItemView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import com.valtatra.wz.R;

public class InvestigationItemBinder extends ItemBinder {
    /**
     * Display mode: 0 enables only the participate action. 1 enables only the result action, and
     * only once the investigation has ended. Any other value disables both.
     */
    public int mode;
    public boolean marginEnabled;
    /**
     * Passed through by both click listeners to the rate screen, and by the participate check
     * request.
     */
    public String communityId;
    public String houseId;
    /**
     * Overwritten on every bind, so it holds whichever model was bound most recently, not a
     * particular row's model.
     */
    public InvestigationListItemModel item;
    /**
     * Created lazily by ParticipateClickListener on the first click and reused by every later
     * click through this binder.
     */
    public Dialog loadingDialog;

    public InvestigationItemBinder(int mode, boolean marginEnabled, String communityId, String houseId) {
        this.mode = mode;
        this.marginEnabled = marginEnabled;
        this.communityId = communityId;
        this.houseId = houseId;
    }

    @Override
    public void bind(ItemView view, Object data) {
        // Both casts assume the adapter pairs this binder with InvestigationRecyclerItemView rows
        // and InvestigationListItemModel data.
        InvestigationRecyclerItemView recyclerItemView = (InvestigationRecyclerItemView)view;
        InvestigationListItemModel model = (InvestigationListItemModel)data;
        this.item = model;
        String q = model.getQuestionState();
        // Each of the three known question states picks its own badge drawable (new, filling,
        // done).
        if("未参与".equals(q)) {
            recyclerItemView.getStateView().setBackgroundResource(R.mipmap.investigation_state_new);
        } else if("填写中".equals(q)) {
            recyclerItemView.getStateView().setBackgroundResource(R.mipmap.investigation_state_filling);
        } else if("已完成".equals(q)) {
            recyclerItemView.getStateView().setBackgroundResource(R.mipmap.investigation_state_done);
        }

        recyclerItemView.getSubjectView().setText(model.getTitle());
        //显示调查的起止日期
        TextView textView = recyclerItemView.getDateView();
        // Server times arrive with full date and time; only the day part, in the second pattern,
        // is shown.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy/MM/dd");
        String startTime = "";
        try {
            // If parsing fails, the exception is printed and startTime stays empty, which the
            // combining step below treats as absent.
            startTime = simpleDateFormat2.format(simpleDateFormat.parse(model.getStartTime()));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        String endTime = "";
        try {
            endTime = simpleDateFormat2.format(simpleDateFormat.parse(model.getEndTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String text = "";
        // Both parsed shows "start - end". One parsed shows just that date. Neither leaves the
        // text empty.
        if(!TextUtils.isEmpty(startTime) || !TextUtils.isEmpty(endTime)) {
            if(TextUtils.isEmpty(startTime)) {
                text = endTime;
            } else if(TextUtils.isEmpty(endTime)) {
                text = startTime;
            } else {
                text = startTime + " - " + endTime;
            }
        }
        textView.setText(text);

        //设置每个item之间的间距
        ViewGroup.LayoutParams layoutParams = recyclerItemView.getLayoutParams();
        // The cast only holds while the row's layout params come from a RecyclerView. Otherwise it
        // throws ClassCastException.
        RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams) layoutParams;
        if(this.marginEnabled) {
            // A 10dp gap below each row separates the items; without the flag the margin is reset
            // to 0 so a recycled row keeps no old gap.
            layoutParams1.bottomMargin = UiUtils.dp2px(10.0F);
        } else {
            layoutParams1.bottomMargin = 0;
        }
        recyclerItemView.setLayoutParams(layoutParams1);

        // Listeners are attached before the setClickable calls below because setOnClickListener
        // makes a view clickable again. Reversing the order would leave disabled actions
        // clickable.
        recyclerItemView.getParticipateInvestigationContainerView().setOnClickListener(new ParticipateClickListener(this, model));
        recyclerItemView.getInvestigationResultContainerView().setOnClickListener(new ResultClickListener(this, model));
        //未参与的调查显示提示
        if(TextUtils.equals(model.getQuestionState(),"未参与")){
            recyclerItemView.getTipsView().setVisibility(View.VISIBLE);
        }else {
            recyclerItemView.getTipsView().setVisibility(View.GONE);
        }
        // In mode 0 the participate action is blue with the active icon. In every other mode it is
        // grey and cannot be clicked.
        if(this.mode == 0) {
            recyclerItemView.getParticipateInvestigationView().setTextColor(Color.parseColor("#00A0E9"));
            recyclerItemView.getParticipateInvestigationView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.goto_icon_active, 0, 0, 0);
            recyclerItemView.getParticipateInvestigationContainerView().setClickable(true);
        } else {
            recyclerItemView.getParticipateInvestigationView().setTextColor(Color.parseColor("#cccccc"));
            recyclerItemView.getParticipateInvestigationView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.goto_icon_inactive, 0, 0, 0);
            recyclerItemView.getParticipateInvestigationContainerView().setClickable(false);
        }

        //调查结束后才可查看结果
        if(this.mode == 1) {
            // Uses the device clock unless the row sits inside an InvestigationActivity, whose
            // server time is used instead.
            long currentServerTime = System.currentTimeMillis();
            InvestigationActivity activity = AppUtils.findActivity(recyclerItemView, InvestigationActivity.class);
            if (activity != null)
                currentServerTime = activity.getCurrentServerTime();

            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            // If the end time fails to parse this stays 0, so any positive current time exceeds it
            // and the result action is enabled.
            long endServerTime = 0;
            try {
                endServerTime = simpleDateFormat1.parse(model.getEndTime()).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Results open only strictly after the end time. At the exact end millisecond the
            // action stays disabled.
            if (currentServerTime > endServerTime) {
                recyclerItemView.getInvestigationResultView().setTextColor(Color.parseColor("#00A0E9"));
                recyclerItemView.getInvestigationResultView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.result_icon_active, 0, 0, 0);
                recyclerItemView.getInvestigationResultContainerView().setClickable(true);

            }else {
                recyclerItemView.getInvestigationResultView().setTextColor(Color.parseColor("#cccccc"));
                recyclerItemView.getInvestigationResultView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.result_icon_inactive, 0, 0, 0);
                recyclerItemView.getInvestigationResultContainerView().setClickable(false);
            }
        }else {
            // Outside mode 1 the result action is always greyed out and unclickable.
            recyclerItemView.getInvestigationResultView().setTextColor(Color.parseColor("#cccccc"));
            recyclerItemView.getInvestigationResultView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.result_icon_inactive, 0, 0, 0);
            recyclerItemView.getInvestigationResultContainerView().setClickable(false);
        }
    }
}
