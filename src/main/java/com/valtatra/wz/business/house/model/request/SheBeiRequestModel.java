/*
 * Collects the filters for a paged list query on a VersionedRequest. These are project, building
 * and unit keys, a keyword, a page size and number, and two sort settings. The class only stores
 * these values. The paging ints start at 0 and the String filters start at null until set.
 */
package com.valtatra.wz.business.house.model.request;

import app.page.query.VersionedRequest;

public class SheBeiRequestModel extends VersionedRequest {

	public String projecteCode;
	public String buildECode;    // 建筑表主键ECODE
	public String unitECode;    // 单元表主键ECODE
	public String keyWord;
	/**
	 * Stored as given; nothing here rejects a zero or negative page size or page number.
	 */
	public int countPerPage;
	public int pageNumber;
	/**
	 * Kept as a String rather than a boolean, so whatever text the caller sets passes through
	 * unchanged.
	 */
	public String isNameSort;           //设备名称排序
	public String sortECode;             //设施类型排序

	public String getBuildECode() {
		return buildECode;
	}

	public int getCountPerPage() {
		return countPerPage;
	}

	public String getIsNameSort() {
		return isNameSort;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public String getProjecteCode() {
		return projecteCode;
	}

	public String getSortECode() {
		return sortECode;
	}

	public String getUnitECode() {
		return unitECode;
	}

	public void setBuildECode(String buildECode) {
		this.buildECode = buildECode;
	}

	public void setCountPerPage(int countPerPage) {
		this.countPerPage = countPerPage;
	}

	public void setIsNameSort(String isNameSort) {
		this.isNameSort = isNameSort;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public void setProjecteCode(String projecteCode) {
		this.projecteCode = projecteCode;
	}

	public void setSortECode(String sortECode) {
		this.sortECode = sortECode;
	}

	public void setUnitECode(String unitECode) {
		this.unitECode = unitECode;
	}
}
