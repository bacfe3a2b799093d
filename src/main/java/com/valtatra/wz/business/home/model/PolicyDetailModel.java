/*
 * Detail response wrapping a single Policy, read through its getter only.
 */
package com.valtatra.wz.business.home.model;

import app.base.result.ApiResult;

/**
 * 政策详情的data
 *
 *
 */
public class PolicyDetailModel extends ApiResult{

    public Policy SmPolicyRecordModel;

    public Policy getSmPolicyRecordModel() {
        return SmPolicyRecordModel;
    }


}
