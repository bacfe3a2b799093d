/*
 * Holds a project code and an interface version for a query. The class is Serializable rather than
 * a VersionedRequest, so the version is a plain long field that stays 0 unless set.
 */
package com.valtatra.wz.business.house.model.request;

import java.io.Serializable;

/**
 * @desc：房产收支情况入参
 */

public class HouseSzqkRequestModel implements Serializable {

	public long interfaceVersion;    // 接口版本
	public String projectCode;

	public long getInterfaceVersion() {
		return interfaceVersion;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setInterfaceVersion(long interfaceVersion) {
		this.interfaceVersion = interfaceVersion;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}
}
