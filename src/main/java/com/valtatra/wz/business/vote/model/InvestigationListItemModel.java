/*
 * Holds one questionnaire row; start, end and state are strings that are never parsed here, and
 * since the class has only getters, its values are set by writing the public fields.
 */
package com.valtatra.wz.business.vote.model;

import java.io.Serializable;

/**
 * 问卷调查 列表项
 */
public class InvestigationListItemModel implements Serializable {

    public String title;
    public String endTime;
    public String ecode;
    public long tableId;
    public String questionState;
    public String startTime;

    public String getEcode() {
        return ecode;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getQuestionState() {
        return questionState;
    }

    public String getStartTime() {
        return startTime;
    }

    public long getTableId() {
        return tableId;
    }

    public String getTitle() {
        return title;
    }
}
