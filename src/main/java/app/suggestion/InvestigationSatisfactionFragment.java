/*
 * Shows one star-rating question page of a multi-page survey using a single satisfaction view. The
 * same view reports the star count for upload and, in result mode, displays the rounded-down
 * average rating across all respondents. Navigation uses the fragment tag as the page index and
 * hands page changes and final dialogs to InvestigationRateActivity. The fields from newInstance
 * must be set before initViews, and the star methods read the views that initViews adds.
 */
package app.suggestion;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.investigation.ExamItemProvider;
import app.ui.fragment.ContentFragment;
import app.util.AppUtils;
import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.activity.InvestigationRateActivity;
import com.valtatra.wz.business.vote.model.InvestigationResultModel;
import com.valtatra.wz.business.vote.model.InvestigationResultUploadModel;
import com.valtatra.wz.business.vote.view.InvestigationTypeSatisfactionItemView;

import java.util.ArrayList;

public class InvestigationSatisfactionFragment extends ContentFragment implements ExamItemProvider {

    public InvestigationResultModel.ExamsListItemModel examItem;
    public boolean resultMode;

    public TextView requiredMark;
    public TextView titleText;
    public Button prevButton;
    public Button nextButton;
    public LinearLayout optionsContainer;
    public TextView validRateText;
    public InvestigationTypeSatisfactionItemView satisfactionView;

    /**
     * The item and mode are stored on the instance directly, and initViews and the answer methods
     * read them later.
     */
    public static InvestigationSatisfactionFragment newInstance(InvestigationResultModel.ExamsListItemModel examItem, boolean resultMode) {
        InvestigationSatisfactionFragment element = new InvestigationSatisfactionFragment();
        element.examItem = examItem;
        element.resultMode = resultMode;
        return element;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_investigation_exam_type_question;
    }

    /**
     * Sums star values over every satisfaction view in the container. initViews adds exactly one,
     * so the result is that view's rating. Before initViews, optionsContainer is null.
     */
    public final int getTotalStars() {
        int stars = 0;
        for (int i = 0; i < optionsContainer.getChildCount(); i++) {
            View view = optionsContainer.getChildAt(i);
            if (view instanceof InvestigationTypeSatisfactionItemView) {
                InvestigationTypeSatisfactionItemView childView = (InvestigationTypeSatisfactionItemView) view;
                stars += childView.getStarValue();
            }
        }
        return stars;
    }

    @Override
    public InvestigationResultUploadModel.ExamItemModel getExamItem() {
        InvestigationResultUploadModel.ExamItemModel item = new InvestigationResultUploadModel.ExamItemModel();
        item.setNo(examItem.getNo());
        item.setReplySatisfaction(getTotalStars());
        item.setReplyOptions(new ArrayList<>());
        item.setReplyOptionsZW(examItem.getOptions());
        item.setTopic(examItem.getTopic());
        item.setType(examItem.getType());
        item.setOptions(examItem.getOptions());
        item.setRequired(examItem.getRequired());
        item.setReplyText("");
        return item;
    }

    @Override
    public boolean isAnswered() {
        if (examItem.getRequired() != 1) {
            return true;
        }
        return getTotalStars() > 0;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        requiredMark = view.findViewById(R.id.require_remark_textview);
        titleText = view.findViewById(R.id.tv_title);
        prevButton = view.findViewById(R.id.btn_prev);
        nextButton = view.findViewById(R.id.btn_next);
        optionsContainer = view.findViewById(R.id.options_layout);
        validRateText = view.findViewById(R.id.tv_valid_rate);
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is parsed as the page index, and previousPage is skipped when no
                // InvestigationRateActivity is found.
                InvestigationRateActivity activity = AppUtils.findActivity(v, InvestigationRateActivity.class);
                if (activity != null) {
                    activity.previousPage(Integer.valueOf(getTag()));
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvestigationRateActivity activity = AppUtils.findActivity(v, InvestigationRateActivity.class);
                // Tag equal to getTotalOptions() - 1 marks the last page, which opens the thanks
                // dialog in result mode or the completion dialog otherwise instead of advancing.
                if (Integer.valueOf(getTag()) == examItem.getTotalOptions() - 1) {
                    if (resultMode) {
                        activity.showThanksDialog();
                    } else {
                        activity.showCompleteDialog();
                    }
                } else {
                    activity.nextPage(Integer.valueOf(getTag()));
                }
            }
        });

        // Page 0 hides the back button; the last page gets one of two closing labels depending on
        // resultMode.
        if (Integer.valueOf(getTag()) == 0) {
            prevButton.setVisibility(View.GONE);
        } else {
            prevButton.setVisibility(View.VISIBLE);
        }
        if (Integer.valueOf(getTag()) == examItem.getTotalOptions() - 1) {
            nextButton.setText(resultMode ? "完毕" : "提交");
        } else {
            nextButton.setText("下一项");
        }

        requiredMark.setVisibility(examItem.getRequired() == 1 ? View.VISIBLE : View.GONE);
        titleText.setText(examItem.getNo() + "、" + examItem.getTopic());
        // Cleared before adding so only one satisfaction view exists, which getTotalStars relies
        // on.
        optionsContainer.removeAllViews();

        satisfactionView = InvestigationTypeSatisfactionItemView.inflate(optionsContainer);
        optionsContainer.addView(satisfactionView);

        //结果
        if (resultMode) {
            // Unlike the other question types, the options area stays visible in result mode
            // because the star view itself shows the average.
            optionsContainer.setVisibility(View.VISIBLE);
            validRateText.setVisibility(View.GONE);
            //计算平均星级
            try {
                // The first aggregated entry holds the star total and is truncated to an int.
                // Example: "42.5" becomes 42, and with 10 users integer division gives an average
                // of 4 stars and a label ending in 4.
                int totalStars = (int) Float.parseFloat(examItem.getAgressUsers().get(0));
                int average = totalStars / examItem.getTotalUsers();
                satisfactionView.applyLevel(average);
                satisfactionView.setStartText("平均星级:" + totalStars / examItem.getTotalUsers());
                satisfactionView.setStartTextIsVisable(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // In answer mode the view starts at zero stars with its average label hidden, so
            // getTotalStars returns 0 until the user rates.
            satisfactionView.applyLevel(0);
            satisfactionView.setStartText("平均星级:0");
            satisfactionView.setStartTextIsVisable(false);

            optionsContainer.setVisibility(View.VISIBLE);
            validRateText.setVisibility(View.GONE);
        }
    }
}
