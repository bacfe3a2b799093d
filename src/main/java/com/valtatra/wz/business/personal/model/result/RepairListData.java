/*
 * Carries one page of Repair records; the paging fields come from PageResult, and the list is
 * stored as passed.
 */
package com.valtatra.wz.business.personal.model.result;

import app.base.result.PageResult;

import com.valtatra.wz.business.personal.model.Repair;

import java.util.List;

/**
 * 报修记录
 */
public class RepairListData extends PageResult {
    public List<Repair> NsCommonRepairAppList;

    public List<Repair> getNsCommonRepairAppList() {
        return NsCommonRepairAppList;
    }

    public void setNsCommonRepairAppList(List<Repair> nsCommonRepairAppList) {
        NsCommonRepairAppList = nsCommonRepairAppList;
    }
}
