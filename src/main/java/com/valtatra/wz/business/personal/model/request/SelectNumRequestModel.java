/*
 * Pairs a uniteCode with a keyword and an interfaceVersion. The strings start as null and the
 * version as 0, since no constructor or initializer supplies a default, so callers set each value
 * themselves.
 */
package com.valtatra.wz.business.personal.model.request;

import java.io.Serializable;

public class SelectNumRequestModel implements Serializable{

    public long interfaceVersion;
    public String uniteCode;
    public String keyword;

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getUniteCode() {
        return uniteCode;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setUniteCode(String uniteCode) {
        this.uniteCode = uniteCode;
    }
}
