/*
 * Holds an explicit interfaceVersion, a numeric tableId and a result string; no constructor or
 * initializer sets the version, so it stays 0 until setInterfaceVersion or the public field
 * changes it.
 */
package com.valtatra.wz.business.personal.model.request;

import java.io.Serializable;

public class CheXiaoRequestModel implements Serializable{

    public long interfaceVersion;
    public long tableId;
    public String result;

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getResult() {
        return result;
    }

    public long getTableId() {
        return tableId;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }
}
