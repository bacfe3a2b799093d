/*
 * Extends ApiResult with two separate lists of SheBeiSheShi records, each with its own getter and
 * setter. The two lists are stored independently, and nothing here keeps them in step or free of
 * shared entries.
 */
package com.valtatra.wz.business.house.model.result;

import app.base.result.ApiResult;

import com.valtatra.wz.business.house.model.SheBeiSheShi;

import java.util.List;

/**
 * @desc：设施类型列表返回结构体
 */

public class SheBeiSheShiListData extends ApiResult {
    public List<SheBeiSheShi> EquipmentSortInfoList;
    public List<SheBeiSheShi> UseredSortInfoList;

	public List<SheBeiSheShi> getEquipmentSortInfoList() {
		return EquipmentSortInfoList;
	}

	public List<SheBeiSheShi> getUseredSortInfoList() {
		return UseredSortInfoList;
	}

	public void setEquipmentSortInfoList(List<SheBeiSheShi> equipmentSortInfoList) {
		EquipmentSortInfoList = equipmentSortInfoList;
	}

	public void setUseredSortInfoList(List<SheBeiSheShi> useredSortInfoList) {
		UseredSortInfoList = useredSortInfoList;
	}

}
