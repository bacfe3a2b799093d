/*
 * Extends ApiResult with a list of RepairModel entries. The getter returns the stored list
 * reference as is, so callers share it with this result, and it is null until set.
 */
package com.valtatra.wz.business.house.model.result;

import app.base.result.ApiResult;

import com.valtatra.wz.business.house.model.RepairModel;

import java.util.List;

/**
 * Name: 报修列表
 * Description: 报修列表数据接口结构
 */
public class RepairNoteListData extends ApiResult {
    public List<RepairModel> repairInfoList;    //报修列表

    public List<RepairModel> getRepairInfoList() {
        return repairInfoList;
    }

    public void setRepairInfoList(List<RepairModel> repairInfoList) {
        this.repairInfoList = repairInfoList;
    }
}
