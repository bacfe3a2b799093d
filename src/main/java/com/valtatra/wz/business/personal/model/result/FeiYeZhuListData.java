/*
 * Carries a list of FeiYeZhu records alongside the fields it inherits from ApiResult. The setter
 * stores the caller's list itself, and the getter returns that same list.
 */
package com.valtatra.wz.business.personal.model.result;

import app.base.result.ApiResult;

import com.valtatra.wz.business.personal.model.FeiYeZhu;

import java.util.List;

/**
 * 非业主 房屋列表
 */
public class FeiYeZhuListData extends ApiResult {
    public List<FeiYeZhu> HouseList;

    public List<FeiYeZhu> getHouseList() {
        return HouseList;
    }

    public void setHouseList(List<FeiYeZhu> houseList) {
        HouseList = houseList;
    }
}
