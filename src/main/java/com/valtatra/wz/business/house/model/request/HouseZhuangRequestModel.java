/*
 * Holds a table ID and an interface version as primitive longs with plain accessors. Both are 0
 * until set, and the class is Serializable instead of extending VersionedRequest.
 */
package com.valtatra.wz.business.house.model.request;

import java.io.Serializable;

/**
 * @desc：楼幢信息入参
 */

public class HouseZhuangRequestModel implements Serializable {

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
