/*
 * Pairs one RepairDetail record with a list of attachment strings. The two are set separately, and
 * nothing ties the list to the record.
 */
package com.valtatra.wz.business.personal.model.result;

import app.base.result.ApiResult;

import com.valtatra.wz.business.personal.model.RepairDetail;

import java.util.List;

public class RepairDetailData extends ApiResult {

    public RepairDetail CommonRepairAppModel;
    /**
     * May be null or empty whatever CommonRepairAppModel holds.
     */
    public List<String> SmAttachementList;

    public RepairDetail getCommonRepairAppModel() {
        return CommonRepairAppModel;
    }

    public void setCommonRepairAppModel(RepairDetail commonRepairAppModel) {
        CommonRepairAppModel = commonRepairAppModel;
    }

    public List<String> getSmAttachementList() {
        return SmAttachementList;
    }

    public void setSmAttachementList(List<String> smAttachementList) {
        SmAttachementList = smAttachementList;
    }

}
