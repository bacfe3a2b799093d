/*
 * Extends ApiResult with a list of project records. The getter hands back the same list reference
 * the setter stored, or null before the setter runs.
 */
package com.valtatra.wz.business.house.model.result;

import app.base.result.ApiResult;

import com.valtatra.wz.business.house.model.EmpjProjectInfoApp;

import java.util.List;

/**
 * @desc：房产列表返回结构体
 */

public class HouseListData extends ApiResult {
    public List<EmpjProjectInfoApp> EmpjProjectInfoAppList;    // 房产列表

    public List<EmpjProjectInfoApp> getEmpjProjectInfoAppList() {
        return EmpjProjectInfoAppList;
    }

    public void setEmpjProjectInfoAppList(List<EmpjProjectInfoApp> empjProjectInfoAppList) {
        EmpjProjectInfoAppList = empjProjectInfoAppList;
    }

}
