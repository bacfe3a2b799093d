/*
 * Holds a project code and a keyword on a VersionedRequest through getters and setters. It adds no
 * behaviour and checks no values.
 */
package com.valtatra.wz.business.house.model.request;

import app.page.query.VersionedRequest;

public class SheBeiSheShiRequestModel extends VersionedRequest {

	public String projectECode;
	public String keyWord;

	public String getKeyWord() {
		return keyWord;
	}

	public String getProjectECode() {
		return projectECode;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public void setProjectECode(String projectECode) {
		this.projectECode = projectECode;
	}
}
