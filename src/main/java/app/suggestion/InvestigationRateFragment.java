/*
 * Shows one question page of a multi-page survey with a single embedded question view that holds
 * option chips and a free-text input. getExamItem packs the current reply into an upload model,
 * and isAnswered reports whether a required question has a reply. In result mode the input is
 * hidden and a percentage computed from aggregated answer data is shown instead. The prev/next
 * buttons call InvestigationRateActivity, passing the fragment tag parsed as the page index.
 * examItem and resultMode must be set through newInstance before initViews runs, and questionView
 * exists only after initViews.
 */
package app.suggestion;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.valtatra.wz.business.vote.view.InvestigationFlowItemView;
import com.valtatra.wz.business.vote.view.InvestigationTypeQuestionItemView;

public class InvestigationRateFragment extends ContentFragment implements ExamItemProvider {

    public InvestigationResultModel.ExamsListItemModel examItem;
    public boolean resultMode;

    public TextView requiredMark;
    public TextView titleText;
    public Button prevButton;
    public Button nextButton;
    public LinearLayout optionsContainer;
    public TextView validRateText;
    public InvestigationTypeQuestionItemView questionView;

    /**
     * Both fields are assigned on the new instance directly, and initViews and the two answer
     * methods read them later.
     */
    public static InvestigationRateFragment newInstance(InvestigationResultModel.ExamsListItemModel examItem, boolean resultMode) {
        InvestigationRateFragment element = new InvestigationRateFragment();
        element.examItem = examItem;
        element.resultMode = resultMode;
        return element;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_investigation_exam_type_question;
    }

    @Override
    public InvestigationResultUploadModel.ExamItemModel getExamItem() {
        InvestigationResultUploadModel.ExamItemModel item = new InvestigationResultUploadModel.ExamItemModel();
        item.setNo(examItem.getNo());
        item.setReplySatisfaction(0);
        item.setReplyOptions(questionView.getReplyOptions());
        item.setReplyOptionsZW(examItem.getOptions());
        item.setTopic(examItem.getTopic());
        item.setType(examItem.getType());
        item.setOptions(examItem.getOptions());
        item.setRequired(examItem.getRequired());
        item.setReplyText(questionView.getInputText());
        return item;
    }

    @Override
    public boolean isAnswered() {
        if (examItem.getRequired() != 1) {
            return true;
        }
        String inputText = questionView.getInputText();
        // With no chips and no text, nothing could have been answered.
        if (questionView.getFlowLayout().getChildCount() == 0 && TextUtils.isEmpty(inputText)) {
            return false;
        }
        if (!TextUtils.isEmpty(inputText)) {
            return true;
        }
        //没有选项视图时视为已回答
        boolean answered = true;
        // Returns true on the first selected chip. Example: three chips with none selected yields
        // false, but children that are not InvestigationFlowItemView never clear the flag, so a
        // layout holding only such children yields true.
        for (int i = 0; i < questionView.getFlowLayout().getChildCount(); i++) {
            View view = questionView.getFlowLayout().getChildAt(i);
            if (view instanceof InvestigationFlowItemView) {
                InvestigationFlowItemView childView = (InvestigationFlowItemView) view;
                if (childView.isSelected()) {
                    return true;
                }
                answered = false;
            }
        }
        return answered;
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
                // The fragment tag must be the decimal page index, or Integer.valueOf throws
                // NumberFormatException.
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
                // The last page is the tag equal to getTotalOptions() - 1. With 5 pages, tag "4"
                // opens a dialog instead of advancing: the thanks dialog in result mode, the
                // completion dialog otherwise.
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

        // The first page has no previous page, so its back button is removed from the layout.
        if (Integer.valueOf(getTag()) == 0) {
            prevButton.setVisibility(View.GONE);
        } else {
            prevButton.setVisibility(View.VISIBLE);
        }
        if (Integer.valueOf(getTag()) == examItem.getTotalOptions() - 1) {
            // The last page gets one of two closing labels chosen by resultMode; every other page
            // gets the next-item label.
            nextButton.setText(resultMode ? "完毕" : "提交");
        } else {
            nextButton.setText("下一项");
        }

        requiredMark.setVisibility(examItem.getRequired() == 1 ? View.VISIBLE : View.GONE);
        titleText.setText(examItem.getNo() + "、" + examItem.getTopic());
        // Clearing first keeps a repeated initViews from stacking a second question view.
        optionsContainer.removeAllViews();

        questionView = InvestigationTypeQuestionItemView.inflate(optionsContainer);
        // The question view is filled with this item's option strings before it is attached.
        questionView.setReplyOptions(examItem.getOptions());
        optionsContainer.addView(questionView);

        //结果
        if (resultMode) {
            optionsContainer.setVisibility(View.GONE);
            validRateText.setVisibility(View.VISIBLE);
            //计算有效回答率
            try {
                // The first aggregated entry is parsed as a float and truncated, then multiplied
                // by 100 before dividing so integer division keeps whole percents. Example: "7.0"
                // with 20 total users gives 700 / 20 = 35%, and 1 of 3 gives 33%.
                int fenzi = (int) Float.parseFloat(examItem.getAgressUsers().get(0));
                int fenmu = examItem.getTotalUsers();
                int percent = fenzi * (100) / fenmu;
                String validRateString = "有效回答率：" + percent + "%";
                validRateText.setText(validRateString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            optionsContainer.setVisibility(View.VISIBLE);
            validRateText.setVisibility(View.GONE);
        }
    }
}
