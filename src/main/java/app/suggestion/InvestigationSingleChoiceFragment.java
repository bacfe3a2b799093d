/*
 * Shows one single-choice question page of a multi-page survey, with one option row per option
 * string. Each row is tagged with its option index. A click handler keeps exactly one row
 * selected, and getExamItem turns the selection into a list of "1"/"0" flags in option order. In
 * result mode the rows are disabled and each shows the share of respondents who picked it.
 * Navigation uses the fragment tag as page index and hands page moves and final dialogs to
 * InvestigationRateActivity.
 */
package app.suggestion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.investigation.ExamItemProvider;
import app.ui.dialog2.UiUtils;
import app.ui.fragment.ContentFragment;
import app.util.AppUtils;
import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.activity.InvestigationRateActivity;
import com.valtatra.wz.business.vote.model.InvestigationResultModel;
import com.valtatra.wz.business.vote.model.InvestigationResultUploadModel;
import com.valtatra.wz.business.vote.view.InvestigationTypeSingleItemView;

import java.util.ArrayList;
import java.util.List;

public class InvestigationSingleChoiceFragment extends ContentFragment implements ExamItemProvider {

    public InvestigationResultModel.ExamsListItemModel examItem;
    public boolean resultMode;

    public TextView requiredMark;
    public TextView titleText;
    public Button prevButton;
    public Button nextButton;
    public LinearLayout optionsContainer;

    /**
     * The item and mode are set on the instance directly, and initViews and the answer methods
     * read them later.
     */
    public static InvestigationSingleChoiceFragment newInstance(InvestigationResultModel.ExamsListItemModel examItem, boolean resultMode) {
        InvestigationSingleChoiceFragment element = new InvestigationSingleChoiceFragment();
        element.examItem = examItem;
        element.resultMode = resultMode;
        return element;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_investigation_exam_type_question;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public InvestigationResultUploadModel.ExamItemModel getExamItem() {
        InvestigationResultUploadModel.ExamItemModel item = new InvestigationResultUploadModel.ExamItemModel();
        item.setNo(examItem.getNo());
        item.setReplySatisfaction(0);

        //生成选项答案
        List<String> replyOptions = new ArrayList<>();
        // Rows sit in the container in tag order 0..n-1, so each add(index, value) inserts at the
        // current list end. Example: three options with the second selected gives ["0", "1", "0"].
        for (int i = 0; i < optionsContainer.getChildCount(); i++) {
            View view = optionsContainer.getChildAt(i);
            if (view instanceof InvestigationTypeSingleItemView) {
                InvestigationTypeSingleItemView childView = (InvestigationTypeSingleItemView) view;
                replyOptions.add(Integer.valueOf(String.valueOf(childView.getTag())), childView.isSelected() ? String.valueOf(1) : String.valueOf(0));
            }
        }
        item.setReplyOptions(replyOptions);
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
        boolean ok = false;
        for (int i = 0; i < optionsContainer.getChildCount(); i++) {
            View view = optionsContainer.getChildAt(i);
            if (view instanceof InvestigationTypeSingleItemView) {
                InvestigationTypeSingleItemView childView = (InvestigationTypeSingleItemView) view;
                if (childView.isSelected()) {
                    ok = true;
                    break;
                }
            }
        }
        return ok;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        requiredMark = view.findViewById(R.id.require_remark_textview);
        titleText = view.findViewById(R.id.tv_title);
        prevButton = view.findViewById(R.id.btn_prev);
        nextButton = view.findViewById(R.id.btn_next);
        optionsContainer = view.findViewById(R.id.options_layout);
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment tag is parsed as the page index; the back action is skipped if no
                // InvestigationRateActivity hosts the view.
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
                // The last page is tag == getTotalOptions() - 1. There the button opens the thanks
                // dialog in result mode or the completion dialog otherwise; every other page
                // advances.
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
        // The title is number, separator and topic, followed by a fixed suffix marking the
        // single-choice type.
        titleText.setText(examItem.getNo() + "、" + examItem.getTopic() + "(单选题)");
        // Clearing first keeps a repeated initViews from duplicating the option rows.
        optionsContainer.removeAllViews();

        optionsContainer.setPadding(0, UiUtils.dp2px(5.0F), 0, UiUtils.dp2px(5.0F));

        // Builds one row per option. The string tag holds its index, which both the click handler
        // and getExamItem read back.
        for (int i = 0; i < examItem.getOptions().size(); i++) {
            InvestigationTypeSingleItemView view1 = InvestigationTypeSingleItemView.inflate(optionsContainer);
            view1.setText(examItem.getOptions().get(i));
            view1.setTag(String.valueOf(i));
            // Both selection flags are reset, since isAnswered and getExamItem read isSelected
            // while setViewSelected drives the row's look.
            view1.setSelected(false);
            view1.setViewSelected(false);
            if (resultMode) {
                view1.setDisabled();
                try {
                    // Each option's own aggregated count is used here, unlike the rate page which
                    // reads only the first entry. Example: 6 of 24 users gives 600 / 24 = 25%. A
                    // zero total or a bad entry throws, and that row shows no percent.
                    int fenzi = Integer.valueOf(examItem.getAgressUsers().get(i));
                    int fenmu = examItem.getTotalUsers();
                    int percent = fenzi * (100) / fenmu;
                    String percentString = percent + "%";
                    view1.setPercent(percentString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows in result mode ignore clicks, so the displayed results cannot change.
                    if (resultMode) {
                        return;
                    }
                    // Compares every row's tag with the clicked row's tag, selecting the match and
                    // clearing the rest so at most one row stays selected.
                    for (int i = 0; i < optionsContainer.getChildCount(); i++) {
                        View childView = optionsContainer.getChildAt(i);
                        if (childView instanceof InvestigationTypeSingleItemView) {
                            if (TextUtils.equals(childView.getTag().toString(), v.getTag().toString())) {
                                ((InvestigationTypeSingleItemView) childView).setSelected(true);
                                ((InvestigationTypeSingleItemView) childView).setViewSelected(true);
                            } else {
                                ((InvestigationTypeSingleItemView) childView).setSelected(false);
                                ((InvestigationTypeSingleItemView) childView).setViewSelected(false);
                            }
                        }
                    }
                }
            });
            optionsContainer.addView(view1);
        }
    }
}
