/*
 * Extends ApiResult with one project record and a list of building records. Both are held exactly
 * as given and returned by reference, and either stays null until its setter runs.
 */
package com.valtatra.wz.business.house.model.result;

import app.base.result.ApiResult;

import com.valtatra.wz.business.house.model.EmpjBuildingInfoApp;
import com.valtatra.wz.business.house.model.EmpjProjectInfoApp;

import java.util.List;

/**
 * @desc：房产详情返回结构体
 */

public class HouseDetailData extends ApiResult {
    public EmpjProjectInfoApp EmpjProjectAppInfo;    // 项目信息
    public List<EmpjBuildingInfoApp> EmpjBuildInfoAppList;    // 楼幢列表

    public List<EmpjBuildingInfoApp> getEmpjBuildInfoAppList() {
        return EmpjBuildInfoAppList;
    }

    public EmpjProjectInfoApp getEmpjProjectAppInfo() {
        return EmpjProjectAppInfo;
    }

    public void setEmpjBuildInfoAppList(List<EmpjBuildingInfoApp> empjBuildInfoAppList) {
        EmpjBuildInfoAppList = empjBuildInfoAppList;
    }

    /**
     * The parameter shares the field's name, so the this. prefix is required; without it the
     * assignment would only change the parameter and leave the field null.
     */
    public void setEmpjProjectAppInfo(EmpjProjectInfoApp EmpjProjectAppInfo) {
        this.EmpjProjectAppInfo = EmpjProjectAppInfo;
    }
}
