/*
 * Carries a plan key, a device code and a confirmation key in a VersionedRequest through getters
 * and setters. Two fields are declared below the methods that use them, which Java allows, and
 * nothing is validated.
 */
package com.valtatra.wz.business.house.model.request;

import app.page.query.VersionedRequest;

/**
 * @desc：处理第三方相关材料入参
 */

public class RelationCaiLiaoRequestModel extends VersionedRequest {

	public String finalPlanEcode;   //方案表主键ECODE

	public String getFinalPlanEcode() {
		return finalPlanEcode;
	}

	public String getDeviceCode() {
		return deviceCode;
	}

	public String getConfirmEcode() {
		return confirmEcode;
	}

	public String deviceCode;

	public void setFinalPlanEcode(String finalPlanEcode) {
		this.finalPlanEcode = finalPlanEcode;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}

	public void setConfirmEcode(String confirmEcode) {
		this.confirmEcode = confirmEcode;
	}

	public String  confirmEcode;

}
