/*
 * Extends ApiResult with a list of Policy records. It has a getter but no setter, so the list is
 * filled through the public field.
 */
package com.valtatra.wz.business.house.model.result;

import app.base.result.ApiResult;

import com.valtatra.wz.business.home.model.Policy;

import java.util.List;

/**
 * @desc：政策法规列表返回结构体
 */

public class HousePolicyListResultModel extends ApiResult {
	public List<Policy> CommonMessageList;    // 消息列表

	public List<Policy> getCommonMessageList() {
		return CommonMessageList;
	}
}
