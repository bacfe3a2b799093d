/*
 * Extends ApiResult with one Policy record. There is no setter, so the public field is the only
 * way to fill it.
 */
package com.valtatra.wz.business.house.model.result;

import app.base.result.ApiResult;

import com.valtatra.wz.business.home.model.Policy;

/**
 * @desc：政策法规详情返回结构体
 */

public class HousePolicyDetailResultModel extends ApiResult {
	public Policy SmPolicyRecordModel;    //政策法规详情

	public Policy getSmPolicyRecordModel() {
		return SmPolicyRecordModel;
	}
}
