/*
 * Supplies an exam item model and reports whether it is answered.
 */
package app.investigation;

import com.valtatra.wz.business.vote.model.InvestigationResultUploadModel;

public interface ExamItemProvider {
    InvestigationResultUploadModel.ExamItemModel getExamItem();
    boolean isAnswered();
}
