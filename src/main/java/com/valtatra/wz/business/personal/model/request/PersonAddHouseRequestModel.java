/*
 * Holds one room code string, roomeCode, and an interfaceVersion that stays 0 unless the caller
 * sets it through setInterfaceVersion or the public field.
 */
package com.valtatra.wz.business.personal.model.request;

import java.io.Serializable;

public class PersonAddHouseRequestModel implements Serializable{

    public String roomeCode;

    public long interfaceVersion;

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getRoomeCode() {
        return roomeCode;
    }


    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setRoomeCode(String roomeCode) {
        this.roomeCode = roomeCode;
    }

}
