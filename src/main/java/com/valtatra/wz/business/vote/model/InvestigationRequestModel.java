/*
 * Paged questionnaire list request filtered by type, room and project; the constructor's
 * pageNumber replaces the default of 1, and the constructor also fixes the interface version.
 */
package com.valtatra.wz.business.vote.model;

import java.io.Serializable;

public class InvestigationRequestModel implements Serializable {

    public InvestigationRequestModel(String type,int pageNumber, String roomNo, String projectCode) {
        this.type = type;
        this.pageNumber = pageNumber;
        this.roomNo = roomNo;
        this.projectCode = projectCode;
        this.interfaceVersion = 19000101L;
    }

    public long interfaceVersion;
    public String type;
    public int pageNumber = 1;
    public String roomNo;
    public String projectCode;

}
