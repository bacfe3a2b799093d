/*
 * Pairs a numeric tableId with an actionType string; the only constructor requires both and passes
 * 19000101 to VersionedRequest.
 */
package com.valtatra.wz.business.personal.model.request;

import app.page.query.VersionedRequest;

public class ToBeCnFamilyAndZkRequestModel extends VersionedRequest{

    public long tableId;//家庭成员接口id或者租客接口id
    /**
     * Stored as given; nothing here restricts it to particular values.
     */
    public String actionType;

    public ToBeCnFamilyAndZkRequestModel(long tableId,String actionType){
        super(19000101);
        this.tableId = tableId;
        this.actionType = actionType;
    }

    public String getActionType() {
        return actionType;
    }

    public long getTableId() {
        return tableId;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }
}
