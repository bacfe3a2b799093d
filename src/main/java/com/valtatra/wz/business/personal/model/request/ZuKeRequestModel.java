/*
 * Carries a listType string and an interfaceVersion long, both unset (null and 0) until assigned
 * through setters or the public fields.
 */
package com.valtatra.wz.business.personal.model.request;

import java.io.Serializable;

public class ZuKeRequestModel implements Serializable {

    public long interfaceVersion;
    public String listType;

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getListType() {
        return listType;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }
}
