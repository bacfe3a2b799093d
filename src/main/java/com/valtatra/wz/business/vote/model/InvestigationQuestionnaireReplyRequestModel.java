/*
 * Request naming one questionnaire by tableId, with the interface version preset by a field
 * initializer.
 */
package com.valtatra.wz.business.vote.model;

import java.io.Serializable;

public class InvestigationQuestionnaireReplyRequestModel implements Serializable {

    public InvestigationQuestionnaireReplyRequestModel(long tableId) {
        this.tableId = tableId;
    }

    /**
     * 接口版本
     */
    public long interfaceVersion = 19000101;
    /**
     * 主键(问卷调查)
     */
    public long tableId;
}
