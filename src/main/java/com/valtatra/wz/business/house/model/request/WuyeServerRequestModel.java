/*
 * Pairs a company code with a project number. The constructor takes them in that order and passes
 * the fixed 19000101 to the superclass.
 */
package com.valtatra.wz.business.house.model.request;

import app.page.query.VersionedRequest;

/**
 * @desc：物业服务详情入参
 */

public class WuyeServerRequestModel extends VersionedRequest {

	public WuyeServerRequestModel(String companyeCode, String projectNo) {
		super(19000101);
		this.companyeCode = companyeCode;
        this.projectNo = projectNo;
	}

	public String projectNo;
    public String companyeCode;
}
