/*
 * Holds a project code and a keyword on a VersionedRequest, with accessors declared above the
 * public fields. No value is validated or defaulted.
 */
package com.valtatra.wz.business.house.model.request;

import app.page.query.VersionedRequest;

public class SbssKeyWordRequestModel extends VersionedRequest {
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

	public String projectECode;
	public String keyWord;

}
