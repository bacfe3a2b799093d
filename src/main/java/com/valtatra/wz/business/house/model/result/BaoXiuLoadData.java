/*
 * Extends ApiResult with one SheBei record held in EquipmentInfoApp. The record is set and read
 * through the matching accessors and stays null until set.
 */
package com.valtatra.wz.business.house.model.result;

import app.base.result.ApiResult;

import com.valtatra.wz.business.house.model.SheBei;

/**
 * @desc：申请报修返回结构体
 */

public class BaoXiuLoadData extends ApiResult {
	public SheBei EquipmentInfoApp;

	public SheBei getEquipmentInfoApp() {
		return EquipmentInfoApp;
	}

	public void setEquipmentInfoApp(SheBei equipmentInfoApp) {
		EquipmentInfoApp = equipmentInfoApp;
	}
}
