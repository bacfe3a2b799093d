/*
 * Serializable request body for a living check: its type, a result string, a photo reference and
 * the tableId it belongs to, plus an interface version. The accessors pass values through
 * unchanged.
 */
package com.valtatra.wz.business.renzheng.model.request;

import java.io.Serializable;

public class HuoTiJianCeRequestModel implements Serializable{
    public String livingType;
    public long interfaceVersion;
    public String result;
    /**
     * This is a primitive long, so an object whose setTableId was never called carries 0 rather
     * than an absent value.
     */
    public long tableId;
    public String livingPhoto;

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getLivingPhoto() {
        return livingPhoto;
    }

    public String getLivingType() {
        return livingType;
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

    public void setLivingPhoto(String livingPhoto) {
        this.livingPhoto = livingPhoto;
    }

    public void setLivingType(String livingType) {
        this.livingType = livingType;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }
}
