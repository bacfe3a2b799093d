/*
 * Serializable request that carries only an interface version and a tableId, both primitive longs
 * that read 0 until set; the accessors read and write them directly.
 */
package com.valtatra.wz.business.renzheng.model.request;

import java.io.Serializable;

public class RenZhengSmrzSubmitShouDongRequestModel implements Serializable {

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
