/*
 * Response model that extends ApiResult and carries a list of ZuKeOrChengYuan entries in the
 * public field SmTenantList, which also has a plain getter and setter.
 */
package com.valtatra.wz.business.personal.model.result;

import app.base.result.ApiResult;

import com.valtatra.wz.business.personal.model.ZuKeOrChengYuan;

import java.util.List;

public class ZuKeOrChengYuanListData extends ApiResult {

    public List<ZuKeOrChengYuan> SmTenantList;

    public List<ZuKeOrChengYuan> getSmTenantList() {
        return SmTenantList;
    }

    public void setSmTenantList(List<ZuKeOrChengYuan> smTenantList) {
        SmTenantList = smTenantList;
    }
}
