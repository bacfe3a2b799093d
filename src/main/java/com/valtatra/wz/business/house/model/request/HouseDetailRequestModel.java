/*
 * Holds a table ID and an interface version as primitive longs, so both are 0 rather than null
 * until set. It is Serializable and does not extend VersionedRequest.
 */
package com.valtatra.wz.business.house.model.request;

import java.io.Serializable;

/**
 * @desc：房产详情入参
 */

public class HouseDetailRequestModel implements Serializable {

	public long tableId;    // 表ID
	public long interfaceVersion;    // 接口版本

	public long getInterfaceVersion() {
		return interfaceVersion;
	}

	public long getTableId() {
		return tableId;
	}

	public void setInterfaceVersion(long interfaceVersion) {
		this.interfaceVersion = interfaceVersion;
	}

	public void setTableId(long tableId) {
		this.tableId = tableId;
	}
}
