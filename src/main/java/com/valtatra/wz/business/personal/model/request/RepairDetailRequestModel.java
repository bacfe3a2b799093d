/*
 * Identifies one record by its numeric tableId alongside an interfaceVersion; both are longs that
 * default to 0 until set through setters or the public fields.
 */
package com.valtatra.wz.business.personal.model.request;

import java.io.Serializable;

public class RepairDetailRequestModel implements Serializable{

    public long interfaceVersion;
    public long tableId;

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
