/*
 * Extends ApiResult with one SheBei record, stored and returned by reference through the accessors
 * and null until set.
 */
package com.valtatra.wz.business.house.model.result;

import app.base.result.ApiResult;

import com.valtatra.wz.business.house.model.SheBei;

/**
 * @desc：设备详情返回结构体
 */

public class SheBeiDetailData extends ApiResult {
    public SheBei EquipmentInfoApp;
    public SheBei getEquipmentInfoApp() {
        return EquipmentInfoApp;
    }

    public void setEquipmentInfoApp(SheBei equipmentInfoApp) {
        EquipmentInfoApp = equipmentInfoApp;
    }
}
