/*
 * Carries a headPicture string and an interfaceVersion that stays 0 until set, exposed both as
 * public fields and through getters and setters.
 */
package com.valtatra.wz.business.personal.model.request;

import java.io.Serializable;

public class UpdateHeadPicRequestModel implements Serializable{

    public String headPicture;
    public long interfaceVersion;

    public String getHeadPicture() {
        return headPicture;
    }

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }
}
