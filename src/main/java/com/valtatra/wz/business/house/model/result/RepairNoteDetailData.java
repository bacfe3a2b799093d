/*
 * Extends ApiResult with one RepairNoteDetail record, set and returned by reference through the
 * accessors and null until set.
 */
package com.valtatra.wz.business.house.model.result;

import app.base.result.ApiResult;

import com.valtatra.wz.business.house.model.RepairNoteDetail;

/**
 * Name: 维修请单 详情 结构
 */
public class RepairNoteDetailData extends ApiResult {
    public RepairNoteDetail repairInfo;

    public RepairNoteDetail getRepairInfo() {
        return repairInfo;
    }

    public void setRepairInfo(RepairNoteDetail repairInfo) {
        this.repairInfo = repairInfo;
    }
}
