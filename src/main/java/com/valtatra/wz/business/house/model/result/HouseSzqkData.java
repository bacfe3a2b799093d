/*
 * Extends ApiResult with one ProjectbudgetDetail record and a list of TransactionDetail entries,
 * each held by reference with plain accessors and null until set.
 */
package com.valtatra.wz.business.house.model.result;

import app.base.result.ApiResult;

import com.valtatra.wz.business.house.model.ProjectbudgetDetail;
import com.valtatra.wz.business.wxzj.model.TransactionDetail;

import java.util.List;

/**
 * @desc：房产收支情况返回结构体
 */

public class HouseSzqkData extends ApiResult {
    /**
     * The field has the same simple name as its type. Inside this class, a bare
     * ProjectbudgetDetail used as an expression means the field, while in a type position it still
     * means the class.
     */
    public ProjectbudgetDetail ProjectbudgetDetail;
    public List<TransactionDetail> ProjectbudgetDetailList;    // 维修基金历史分摊列表

    public ProjectbudgetDetail getProjectbudgetDetail() {
        return ProjectbudgetDetail;
    }

    public List<TransactionDetail> getProjectbudgetDetailList() {
        return ProjectbudgetDetailList;
    }

    public void setProjectbudgetDetail(ProjectbudgetDetail projectbudgetDetail) {
        ProjectbudgetDetail = projectbudgetDetail;
    }

    public void setProjectbudgetDetailList(List<TransactionDetail> projectbudgetDetailList) {
        ProjectbudgetDetailList = projectbudgetDetailList;
    }
}
