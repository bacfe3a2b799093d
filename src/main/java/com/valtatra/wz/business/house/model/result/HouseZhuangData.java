/*
 * Extends ApiResult with one building record, which is set and returned by reference and stays
 * null until the setter runs.
 */
package com.valtatra.wz.business.house.model.result;

import app.base.result.ApiResult;

import com.valtatra.wz.business.house.model.EmpjBuildingInfoApp;

/**
 * @desc：楼幢信息返回结构体
 */

public class HouseZhuangData extends ApiResult {
    public EmpjBuildingInfoApp EmpjBuildInfoApp;

	public EmpjBuildingInfoApp getEmpjBuildInfoApp() {
		return EmpjBuildInfoApp;
	}

	public void setEmpjBuildInfoApp(EmpjBuildingInfoApp empjBuildInfoApp) {
		EmpjBuildInfoApp = empjBuildInfoApp;
	}
}
