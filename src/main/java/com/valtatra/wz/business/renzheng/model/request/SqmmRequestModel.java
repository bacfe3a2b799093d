/*
 * Serializable request that carries an authorizedPwd string, a livingType, a tableId and an
 * interface version, all passed through unchanged by plain accessors.
 */
package com.valtatra.wz.business.renzheng.model.request;

import java.io.Serializable;

public class SqmmRequestModel implements Serializable {

    public long interfaceVersion;
    /**
     * tableId and interfaceVersion are primitive longs and read 0 until set, while the two String
     * fields read null.
     */
    public long tableId;
    public String authorizedPwd;
    public String livingType;

    public String getAuthorizedPwd() {
        return authorizedPwd;
    }

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getLivingType() {
        return livingType;
    }

    public long getTableId() {
        return tableId;
    }

    public void setAuthorizedPwd(String authorizedPwd) {
        this.authorizedPwd = authorizedPwd;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setLivingType(String livingType) {
        this.livingType = livingType;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }
}
