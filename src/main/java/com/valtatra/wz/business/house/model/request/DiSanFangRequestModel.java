/*
 * Carries a plan key, a confirmation key and a device code on a VersionedRequest, through plain
 * getters and setters over public fields. Nothing is checked or defaulted, so any field may be
 * null.
 */
package com.valtatra.wz.business.house.model.request;

import app.page.query.VersionedRequest;

/**
 * @desc：处理第三方入参
 */

public class DiSanFangRequestModel extends VersionedRequest {

	public String finalPlanEcode;   //方案表主键ECODE
	public String  confirmEcode;
	public String deviceCode;

	public String getConfirmEcode() {
		return confirmEcode;
	}

	public String getDeviceCode() {
		return deviceCode;
	}

	public String getFinalPlanEcode() {
		return finalPlanEcode;
	}

	public void setConfirmEcode(String confirmEcode) {
		this.confirmEcode = confirmEcode;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}

	public void setFinalPlanEcode(String finalPlanEcode) {
		this.finalPlanEcode = finalPlanEcode;
	}
}
