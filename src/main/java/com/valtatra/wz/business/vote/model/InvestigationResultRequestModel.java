/*
 * Request naming a questionnaire result by tableId; the constructor also fixes the interface
 * version, the only other field.
 */
package com.valtatra.wz.business.vote.model;

import java.io.Serializable;

public class InvestigationResultRequestModel implements Serializable {

    public InvestigationResultRequestModel(long tableId) {
        this.tableId = tableId;
        this.interfaceVersion=19000101L;
    }

    /**
     * 接口版本
     */
    public long interfaceVersion;
    public long tableId;
}
