/*
 * List response holding Policy records under SmPolicyRecordList, the same field name HomeDataModel
 * uses.
 */
package com.valtatra.wz.business.home.model;

import app.base.result.ApiResult;

import java.util.List;

/**
 * 列表请求返回的data
 *
 *
 */
public class PolicyListModel extends ApiResult {


    public List<Policy> SmPolicyRecordList;

    public List<Policy> getSmPolicyRecordList() {
        return SmPolicyRecordList;
    }

    public void setSmPolicyRecordList(List<Policy> smPolicyRecordList) {
        SmPolicyRecordList = smPolicyRecordList;
    }
}
