/*
 * Builds the survey result screen from a questionnaire reply. It runs only for a live activity and
 * an ok result with questions. It records totals on the result and the activity, then adds one
 * fragment per question to content_layout, each created with the flag true. The question type
 * picks the fragment class. On error it dismisses loading and shows a fixed message instead.
 */
package app.vote.listener;

import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.activity.InvestigationRateActivity;
import com.valtatra.wz.business.vote.model.InvestigationQuestionnaireReplyModel;
import com.valtatra.wz.business.vote.model.InvestigationResultModel;

import java.util.List;

import androidx.fragment.app.FragmentTransaction;
import app.ui.fragment.ContentFragment;
import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;
import app.suggestion.InvestigationOptionsFragment;
import app.suggestion.InvestigationRateFragment;
import app.suggestion.InvestigationSatisfactionFragment;
import app.suggestion.InvestigationSingleChoiceFragment;
import app.util.AppUtils;

/**
 * 问卷投票结果页当前处理结果回调对象
 */
public class InvestigationRateCallback extends ResponseCallback {

    public final InvestigationRateActivity activity;

    public InvestigationRateCallback(InvestigationRateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult cResult) {
        InvestigationQuestionnaireReplyModel result = (InvestigationQuestionnaireReplyModel) cResult;

        // The finishing check comes first, so the loading is dismissed only for a live activity, on
        // failure as well as success.
        if (AppUtils.isFinishing(activity))
            return;

        activity.dismissLoadingDelayed();
        if (result == null || !result.isOk()) {
            return;
        }

        List<InvestigationResultModel.ExamsListItemModel> exams = result.getMtplExams();
        if (AppUtils.isEmpty(exams)) {
            return;
        }

        // The totals are written back onto the result object: the option count comes from the
        // question count, and two more fields are copied from getTj and getValidUser.
        result.setTotalOptions(exams.size());
        result.setAgressUsers(result.getTj());
        result.setTotalUsers(result.getValidUser());

        // totalCount counts every list entry, including null entries that the loop below skips.
        activity.totalCount = exams.size();

        // All fragments go into one transaction, committed once by commitNow().
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        for (int i = 0; i < exams.size(); i++) {
            InvestigationResultModel.ExamsListItemModel examsModel = exams.get(i);
            if (examsModel == null) {
                continue;
            }

            ContentFragment fragment = null;
            // Types 0 to 3 map to the single-choice, options, rate and satisfaction fragments. Any
            // other type adds nothing for that question.
            switch (examsModel.getType()) {
                case 0:
                    fragment = InvestigationSingleChoiceFragment.newInstance(examsModel, true);
                    break;
                case 1:
                    fragment = InvestigationOptionsFragment.newInstance(examsModel, true);
                    break;
                case 2:
                    fragment = InvestigationRateFragment.newInstance(examsModel, true);
                    break;
                case 3:
                    fragment = InvestigationSatisfactionFragment.newInstance(examsModel, true);
                    break;
            }

            if (fragment != null) {
                // Each fragment is tagged with its list index, so the third question gets tag 2.
                transaction.add(R.id.content_layout, fragment, String.valueOf(i));
            }
        }

        // commitNow applies the additions synchronously, so the fragments exist before
        // showProgress(0) runs.
        transaction.commitNow();
        activity.showProgress(0);

    }

    @Override
    public void onError(String error) {
        if (AppUtils.isFinishing(activity))
            return;

        activity.dismissLoadingDelayed();

        AppUtils.showMessage("【此问卷结果暂时无法在APP端查看】", null);
    }
}
