/*
 * Extends ApiResult with a list of DiSanFang records. The getter returns the stored list reference
 * itself, so changes made through it affect this result, and the list is null until set.
 */
package com.valtatra.wz.business.house.model.result;

import app.base.result.ApiResult;

import com.valtatra.wz.business.house.model.DiSanFang;

import java.util.List;

/**
 * @desc：返回第三方列表数据
 */

public class DiSanFangListData extends ApiResult {
    public List<DiSanFang> MtplMaintainPlanConMecList;    // 第三方列表

    public List<DiSanFang> getMtplMaintainPlanConMecList() {
        return MtplMaintainPlanConMecList;
    }

    public void setMtplMaintainPlanConMecList(List<DiSanFang> mtplMaintainPlanConMecList) {
        MtplMaintainPlanConMecList = mtplMaintainPlanConMecList;
    }
}
