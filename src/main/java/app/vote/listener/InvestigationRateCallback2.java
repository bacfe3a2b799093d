/*
 * Builds the investigation questionnaire screen from the response. It first checks that the
 * activity is not finished and hides loading. It then records the question count on both the model
 * and the activity and shows the description. Finally it adds one fragment per known question type
 * into the item container, in a single transaction that is committed at once.
 */
package app.vote.listener;


import androidx.fragment.app.FragmentTransaction;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.suggestion.InvestigationOptionsFragment;
import app.suggestion.InvestigationRateFragment;
import app.suggestion.InvestigationSatisfactionFragment;
import app.suggestion.InvestigationSingleChoiceFragment;
import app.ui.fragment.ContentFragment;
import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.activity.InvestigationRateActivity;
import com.valtatra.wz.business.vote.model.InvestigationResultModel;
import app.util.AppUtils;

import java.util.Collection;

public class InvestigationRateCallback2 extends ResponseCallback {
    public final InvestigationRateActivity activity;

    public InvestigationRateCallback2(InvestigationRateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMsg) {
        // The finished check comes before hiding loading and showing the toast.
        if (AppUtils.isActivityFinished(this.activity)) {
            return;
        }
        this.activity.dismissLoadingDelayed();
        AppUtils.showToast(errorMsg, null);
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        InvestigationResultModel questionModel = (InvestigationResultModel) apiResult;
        if (!AppUtils.isActivityFinished(this.activity)) {
            this.activity.dismissLoadingDelayed();
            if (questionModel != null && questionModel.isOk()) {
                InvestigationResultModel.QuestionnaireModel surveyInfo = questionModel.getMtplQuestionnaireModel();
                // A null questionnaire or an empty exam list adds no fragments and leaves
                // totalCount unchanged.
                if (surveyInfo != null && !AppUtils.isEmpty((Collection) surveyInfo.getExamsList())) {
                    surveyInfo.setTotalOptions(surveyInfo.getExamsList().size());
                    // totalCount counts every entry in the list, including null items and unknown
                    // types that get no fragment.
                    this.activity.totalCount = surveyInfo.getExamsList().size();
                    this.activity.contentText.setText(surveyInfo.getDescription());
                    FragmentTransaction fragmentTransaction = this.activity.getSupportFragmentManager().beginTransaction();
                    for (int i = 0; i < surveyInfo.getExamsList().size(); i++) {
                        InvestigationResultModel.ExamsListItemModel item = surveyInfo.getExamsList().get(i);
                        if (item != null) {
                            ContentFragment fragment = null;
                            // Types 0 to 3 pick the single choice, options, rate and satisfaction
                            // fragments in that order, each with false as the second argument. Any
                            // other type leaves fragment null, so the item is skipped.
                            switch (item.getType()) {
                                case 0:
                                    fragment = InvestigationSingleChoiceFragment.newInstance(item, false);
                                    break;
                                case 1:
                                    fragment = InvestigationOptionsFragment.newInstance(item, false);
                                    break;
                                case 2:
                                    fragment = InvestigationRateFragment.newInstance(item, false);
                                    break;
                                case 3:
                                    fragment = InvestigationSatisfactionFragment.newInstance(item, false);
                                    break;
                            }
                            if (fragment != null) {
                                // The tag is the list index, so tags keep their positions when
                                // items are skipped: for types 0, 5, 2 the fragments are tagged
                                // "0" and "2".
                                fragmentTransaction.add(R.id.itemView, fragment, String.valueOf(i));
                            }
                        }
                    }
                    // commitNow applies the additions synchronously, so the fragments exist when
                    // this method returns.
                    fragmentTransaction.commitNow();
                }
            }
        }
    }
}
