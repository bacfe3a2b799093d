/*
 * Carries a keyword string and an interfaceVersion long; the keyword defaults to null and the
 * version to 0 until assigned.
 */
package com.valtatra.wz.business.personal.model.request;

import java.io.Serializable;

public class SelectHouseRequestModel implements Serializable{

    public long interfaceVersion;
    public String keyword;

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
