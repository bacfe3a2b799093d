/*
 * Wraps a single table ID in a VersionedRequest. Only a setter is given, so callers read the
 * public field directly.
 */
package com.valtatra.wz.business.house.model.request;

import app.page.query.VersionedRequest;

/**
 * @desc：政策法规详情入参
 */

public class HousePolicyDetailRequestModel extends VersionedRequest{

	public long tableId;
	
	public HousePolicyDetailRequestModel(long tableId) {
		// Always passes the fixed 19000101 to the superclass, so callers cannot choose that value.
		super(19000101);
		this.tableId = tableId;
	}

	public void setTableId(long tableId) {
		this.tableId = tableId;
	}
}
