/*
 * Page result holding questionnaire rows; its getter replaces a null or empty list with a fresh
 * empty ArrayList, so callers never see null.
 */
package com.valtatra.wz.business.vote.model;

import app.base.result.PageResult;

import java.util.ArrayList;
import java.util.List;

public class InvestigationModel extends PageResult {
    public List<InvestigationListItemModel> MtplQuestionList;

    public List<InvestigationListItemModel> getMtplQuestionList() {
        if (MtplQuestionList != null && !MtplQuestionList.isEmpty()) {
            return MtplQuestionList;
        }
        return new ArrayList<InvestigationListItemModel>();
    }
}
