/*
 * Pairs a project code with a search keyword in a VersionedRequest built with the fixed superclass
 * value 19000101. Neither argument is checked, so either may be null.
 */
package com.valtatra.wz.business.house.model.request;

import app.page.query.VersionedRequest;

/**
 * @desc：政策法规列表入参
 */

public class HousePolicyListRequestModel extends VersionedRequest {
	
	public String projecteCode;
	public String keyword;
	
	public HousePolicyListRequestModel(String projecteCode, String keyword) {
		super(19000101);
		this.projecteCode = projecteCode;
		this.keyword = keyword;
	}
}
