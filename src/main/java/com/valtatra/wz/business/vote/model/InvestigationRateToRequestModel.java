/*
 * Request identifying one questionnaire for a given room and project; the constructor sets all
 * four fields, including the fixed interface version, so no field keeps its default.
 */
package com.valtatra.wz.business.vote.model;

import java.io.Serializable;

/**
 * "interfaceVersion",
 * "projectCode",
 * "roomNo",
 * "tableId"
 */
public class InvestigationRateToRequestModel implements Serializable{

    public InvestigationRateToRequestModel(long tableId, String roomNo, String projectCode) {
        this.tableId = tableId;
        this.roomNo = roomNo;
        this.projectCode = projectCode;
        this.interfaceVersion = 19000101L;
    }

    /**
     * 接口版本
     */
    public long interfaceVersion;
    public String projectCode;
    public String roomNo;
    public long tableId;

}
