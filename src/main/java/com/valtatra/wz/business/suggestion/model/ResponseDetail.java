/*
 * Holds one response record, read only through getters. It has the same fields as
 * SuggestionDetail, minus remark and isDelete, and adds the respondent's userName, phoneNumber and
 * position, resState, responseDate and recallEplain. It reaches the code wrapped in
 * ResponseDetailModel.
 */
package com.valtatra.wz.business.suggestion.model;

public class ResponseDetail {
    /**
     * dtlState and resState are raw int codes, and nothing here assigns meanings to their values.
     */
    public int dtlState;
    public String endDate;
    public String homeownerSign;
    public String itemName;
    public String phoneNumber;
    public String pictureUrl;
    public String projectName;
    public int respondNum;
    public String startDate;
    public String sugEplain;
    public long tableId;
    public String userName;
    public int resState;
    /**
     * responseDate is a plain string, and nothing here parses it.
     */
    public String responseDate;
    public String recallEplain;
    public String position;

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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getProjectName() {
        return projectName;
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

    public long getTableId() {
        return tableId;
    }

    public String getUserName() {
        return userName;
    }

    public int getResState() {
        return resState;
    }

    public String getResponseDate() {
        return responseDate;
    }

    public String getRecallEplain() {
        return recallEplain;
    }

    public String getPosition() {
        return position;
    }
}
