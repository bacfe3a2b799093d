package com.valtatra.wz.business.personal.model.request;

import java.io.Serializable;

/**
 * Carries three strings, theName, QQ and WeiXin, plus an interfaceVersion that defaults to 0; each
 * is public and also reachable through a getter and setter.
 */
public class SettingRequestModel implements Serializable {

    public String theName;
    public String QQ;
    public String WeiXin;
    public long interfaceVersion;

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getQQ() {
        return QQ;
    }

    public String getTheName() {
        return theName;
    }

    public String getWeiXin() {
        return WeiXin;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public void setTheName(String theName) {
        this.theName = theName;
    }

    /**
     * The parameter weiXin differs from the field WeiXin only in case, so this bare assignment
     * writes the field without needing this.
     */
    public void setWeiXin(String weiXin) {
        WeiXin = weiXin;
    }
}
