package com.valtatra.wz.business.renzheng.model.result;

import app.base.result.ApiResult;

/**
 * ApiResult subtype with the same two extra fields as the ZiDong submit result: a feedBack string
 * and a long tableId that defaults to 0.
 */
public class SubmitHouseResultData extends ApiResult {

    public String feedBack;
    public long tableId;

    public String getFeedBack() {
        return feedBack;
    }

    public long getTableId() {
        return tableId;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }
}
