/*
 * Extends PageResult rather than ApiResult and adds a list of SheBei records. The list is kept by
 * reference through its accessors and is null until set.
 */
package com.valtatra.wz.business.house.model.result;

import app.base.result.PageResult;

import com.valtatra.wz.business.house.model.SheBei;

import java.util.List;

/**
 * @desc：设备列表返回结构体
 */

public class SheBeiListData extends PageResult {
    public List<SheBei> EquipmentInfoAppList;    //设备列表

	public List<SheBei> getEquipmentInfoAppList() {
		return EquipmentInfoAppList;
	}

	public void setEquipmentInfoAppList(List<SheBei> equipmentInfoAppList) {
		EquipmentInfoAppList = equipmentInfoAppList;
	}
}
