/*
 * Pairs a projecteCode with a keyword and an interfaceVersion. With no constructor or initializer,
 * the strings begin as null and the version as 0 until callers assign them.
 */
package com.valtatra.wz.business.personal.model.request;

import java.io.Serializable;

public class SelectZhuangRequestModel implements Serializable{

    public long interfaceVersion;
    public String projecteCode;
    public String keyword;

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getProjecteCode() {
        return projecteCode;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setProjecteCode(String projecteCode) {
        this.projecteCode = projecteCode;
    }
}
