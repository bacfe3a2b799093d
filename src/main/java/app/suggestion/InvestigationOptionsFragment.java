/*
 * Renders one multiple-choice question as a page whose index is the fragment tag. It builds a
 * selectable row per option and reports the picked options back through ExamItemProvider.
 * newInstance stores the question and a read-only flag. initViews sets up the header, the Previous
 * and Next buttons and the option rows, whose click handlers keep selectedCount in step with each
 * row's selected state; getExamItem and isAnswered read that state back from the rows. In
 * read-only mode the rows show each option's share of users and ignore clicks, and the last page's
 * button opens a thanks dialog instead of the completion dialog.
 */
package app.suggestion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.activity.InvestigationRateActivity;
import com.valtatra.wz.business.vote.model.InvestigationResultModel;
import com.valtatra.wz.business.vote.model.InvestigationResultUploadModel.ExamItemModel;
import com.valtatra.wz.business.vote.view.InvestigationTypeMultipleItemView;

import java.util.ArrayList;
import java.util.List;

import app.ui.fragment.ContentFragment;
import app.util.DensityUtils;
import app.investigation.ExamItemProvider;
import app.util.AppUtils;

public class InvestigationOptionsFragment extends ContentFragment implements ExamItemProvider {
    public InvestigationResultModel.ExamsListItemModel examItem;
    public int selectedCount = 0;//多选题中已经选择了几个选项
    public TextView tv_title;
    public TextView tv_options;
    public Button btn_next;
    public Button btn_previous;
    public LinearLayout layout_options;
    public boolean readOnly;

    public static InvestigationOptionsFragment newInstance(InvestigationResultModel.ExamsListItemModel examItem, boolean readOnly) {
        // examItem and readOnly are kept only in fields, not in the arguments Bundle, so an
        // instance is usable only when it is created through this method.
        InvestigationOptionsFragment answerFragment = new InvestigationOptionsFragment();
        answerFragment.examItem = examItem;
        answerFragment.readOnly = readOnly;
        return answerFragment;
    }

    @Override public int getLayoutId() {
        return R.layout.investigation_option_type_multiple;
    }

    @Override public ExamItemModel getExamItem() {
        ExamItemModel examItemModel = new ExamItemModel();
        examItemModel.setNo(examItem.getNo());
        // For this question type, satisfaction and free text are fixed to 0 and ""; only the
        // option flags carry the answer.
        examItemModel.setReplySatisfaction(0);
        List<String> selectedList = new ArrayList<>();//被选择的列表
        for (int i = 0; i < layout_options.getChildCount(); i++) {
            View child = layout_options.getChildAt(i);
            if (child instanceof InvestigationTypeMultipleItemView) {
                int which = Integer.valueOf(String.valueOf(child.getTag()));
                // The row's tag is its option index as a string. Inserting at that index works
                // because rows were added in index order, so each insert lands at the end: for
                // three options with the second picked the list is ["0", "1", "0"]. A row out of
                // order would make List.add throw IndexOutOfBoundsException.
                selectedList.add(which, child.isSelected() ? String.valueOf(1) : String.valueOf(0));
            }
        }
        examItemModel.setReplyOptions(selectedList);
        examItemModel.setReplyOptionsZW(examItem.getOptions());
        examItemModel.setTopic(examItem.getTopic());
        examItemModel.setType(examItem.getType());
        examItemModel.setOptions(examItem.getOptions());
        examItemModel.setRequired(examItem.getRequired());
        examItemModel.setReplyText("");
        return examItemModel;
    }

    @Override public boolean isAnswered() {
        // Only a required value of exactly 1 makes the question mandatory. Any other value counts
        // as answered even with nothing selected.
        if (examItem.getRequired() != 1) {
            return true;
        }
        boolean answered = false;
        for (int i = 0; i < layout_options.getChildCount(); i++) {
            View child = layout_options.getChildAt(i);
            if (child instanceof InvestigationTypeMultipleItemView) {
                if (child.isSelected()) {
                    answered = true;
                    break;
                }
            }
        }
        return answered;
    }

    @Override public void initViews(View view, Bundle savedInstanceState) {
        tv_title = view.findViewById(R.id.tv_title);
        tv_options = view.findViewById(R.id.tv_options);
        btn_previous = view.findViewById(R.id.btn_previous);
        btn_next = view.findViewById(R.id.btn_next);
        layout_options = view.findViewById(R.id.layout_options);
        btn_previous.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The hosting activity is looked up from the clicked view. If none is found, the
                // click does nothing.
                InvestigationRateActivity findActivity =
                        AppUtils.findActivity(v, InvestigationRateActivity.class);
                if (findActivity != null) {
                    findActivity.previousPage(Integer.valueOf(getTag()));
                }
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                InvestigationRateActivity findActivity =
                        AppUtils.findActivity(v, InvestigationRateActivity.class);
                if (null == findActivity) {
                    return;
                }
                // The tag is compared with getTotalOptions() - 1, so that value acts as the number
                // of pages. With 5 and tag "4" this is the last page, and a dialog opens instead
                // of moving on.
                if (Integer.valueOf(getTag()) == examItem.getTotalOptions() - 1) {
                    if (readOnly) {
                        findActivity.showThanksDialog();
                    } else {
                        findActivity.showCompleteDialog();
                    }
                } else {
                    findActivity.nextPage(Integer.valueOf(getTag()));
                }
            }
        });

        // The fragment tag must be a decimal page index, otherwise Integer.valueOf throws. Index 0
        // hides Previous.
        if (Integer.valueOf(getTag()) == 0) {
            btn_previous.setVisibility(View.GONE);
        } else {
            btn_previous.setVisibility(View.VISIBLE);
        }
        if (Integer.valueOf(getTag()) == examItem.getTotalOptions() - 1) {
            // The last page shows a finish label in read-only mode and a submit label otherwise;
            // other pages get a next label.
            if (readOnly) {
                btn_next.setText("完毕");
            } else {
                btn_next.setText("提交");
            }
        } else {
            btn_next.setText("下一项");
        }

        tv_title.setVisibility(
                (examItem.getRequired() == 1) ? View.VISIBLE : View.GONE);//是否必答题，1，必答题；0，选答题
        // A null suffix becomes empty so the header does not show the text null. For example,
        // number 3 and topic T give "3、T" followed by the multiple-choice marker.
        String nochoisenumPJ = examItem.getNochoisenumPJ();
        if (nochoisenumPJ == null) {
            nochoisenumPJ = "";
        }
        tv_options.setText(examItem.getNo()
                + "、"
                + examItem.getTopic()
                + nochoisenumPJ
                + "(多选题)");
        // Clearing first keeps rows from piling up if initViews runs again on the same layout.
        layout_options.removeAllViews();
        layout_options.setPadding(0, DensityUtils.dp2px(5.0F), 0, DensityUtils.dp2px(5.0F));

        for (int i = 0; i < examItem.getOptions().size(); i++) {
            final InvestigationTypeMultipleItemView view1 = InvestigationTypeMultipleItemView.inflate(layout_options);
            view1.setText(examItem.getOptions().get(i));
            view1.setTag(String.valueOf(i));
            // Both the View selected flag, which getExamItem and isAnswered read, and the custom
            // highlight start off.
            view1.setSelected(false);
            view1.setViewSelected(false);
            if (readOnly) {
                view1.setUnselected();
                try {
                    // Integer division truncates: 7 of 20 users gives 700 / 20 = 35%, and 1 of 3
                    // gives 33%. Any exception here is printed, and that row shows no percentage.
                    String percent = Integer.valueOf(examItem.getAgressUsers().get(i))
                            * 100
                            / examItem.getTotalUsers() + "%";
                    view1.setPercent(percent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            view1.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (readOnly) {
                        return;
                    }
                    // The limit applies only when a row is being selected. With a limit of 2 and
                    // two rows picked, a third click shows a toast, while clicking a picked row
                    // still deselects it. A limit of 0 or less means no limit.
                    if (!view1.isSelected()) {
                        if (examItem != null && examItem.getNochoisenum() > 0) {
                            if (selectedCount >= examItem.getNochoisenum()) {
                                final StringBuilder stringBuilder = new StringBuilder("最多可以选择").append(examItem.getNochoisenum()).append("个选项!");
                                AppUtils.showToast(stringBuilder.toString(), null);
                                return;
                            }
                        }
                    }
                    // The loop matches the clicked row by its tag, flips both its selected flag
                    // and its highlight, and moves selectedCount up or down by one.
                    for (int i = 0; i < layout_options.getChildCount(); i++) {
                        View child_option = layout_options.getChildAt(i);
                        if (child_option instanceof InvestigationTypeMultipleItemView) {
                            if (TextUtils.equals(child_option.getTag().toString(),
                                    v.getTag().toString())) {
                                if (!view1.isSelected()) {
                                    selectedCount++;
                                    ((InvestigationTypeMultipleItemView) child_option).setViewSelected(
                                            true);
                                    child_option.setSelected(true);
                                } else {
                                    selectedCount--;
                                    ((InvestigationTypeMultipleItemView) child_option).setViewSelected(
                                            false);
                                    child_option.setSelected(false);
                                }
                            }
                        }
                    }
                }
            });
            layout_options.addView(view1);
        }
    }
}
