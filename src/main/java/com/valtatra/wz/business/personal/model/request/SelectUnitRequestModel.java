/*
 * Pairs a buildingeCode with a keyword and an interfaceVersion. Nothing supplies defaults, so both
 * strings start as null and the version as 0 until the setters or public fields assign them.
 */
package com.valtatra.wz.business.personal.model.request;

import java.io.Serializable;

public class SelectUnitRequestModel implements Serializable{

    public String buildingeCode;
    public String keyword;
    public long interfaceVersion;

    public String getBuildingeCode() {
        return buildingeCode;
    }

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setBuildingeCode(String buildingeCode) {
        this.buildingeCode = buildingeCode;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
