/*
 * Holds one suggestion record, read through getters and delivered inside SuggestionDetailModel. It
 * has every field of SuggestionItem and adds homeownerSign, remark, sugEplain, respondNum and
 * isDelete.
 */
package com.valtatra.wz.business.suggestion.model;

public class SuggestionDetail {
    public int dtlState;
    public String endDate;
    public String homeownerSign;
    public String itemName;
    public String pictureUrl;
    public String projectName;
    public String remark;
    /**
     * respondNum is an int, so it is 0 when no value has been set.
     */
    public int respondNum;
    public String startDate;
    public String sugEplain;
    /**
     * isDelete is a raw int flag, and nothing here defines its values.
     */
    public int isDelete;
    public long tableId;

    public int getDtlState() {
        return dtlState;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getHomeownerSign() {
        return homeownerSign;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRemark() {
        return remark;
    }

    public int getRespondNum() {
        return respondNum;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSugEplain() {
        return sugEplain;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public long getTableId() {
        return tableId;
    }
}
