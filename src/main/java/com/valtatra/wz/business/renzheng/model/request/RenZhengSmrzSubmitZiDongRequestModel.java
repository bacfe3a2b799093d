/*
 * Serializable request body holding identity details (name, ID card type and number, nationality,
 * phone), two thumbnail references and an interface version. Every value goes in and out unchanged
 * through the public fields or the accessors, so no format rule for these strings is enforced
 * here.
 */
package com.valtatra.wz.business.renzheng.model.request;

import java.io.Serializable;

public class RenZhengSmrzSubmitZiDongRequestModel implements Serializable {

    public String idCardNumber;
    public String idCardType;
    /**
     * This is the only numeric field, and it reads 0 until set.
     */
    public long interfaceVersion;
    public String name;
    public String nationality;
    public String tel;
    /**
     * thumbnailBack and thumbnailJust are two independent String fields; each starts as null and
     * stays null if its setter is never called.
     */
    public String thumbnailBack;
    public String thumbnailJust;

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getTel() {
        return tel;
    }

    public String getThumbnailBack() {
        return thumbnailBack;
    }

    public String getThumbnailJust() {
        return thumbnailJust;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setThumbnailBack(String thumbnailBack) {
        this.thumbnailBack = thumbnailBack;
    }

    public void setThumbnailJust(String thumbnailJust) {
        this.thumbnailJust = thumbnailJust;
    }
}
