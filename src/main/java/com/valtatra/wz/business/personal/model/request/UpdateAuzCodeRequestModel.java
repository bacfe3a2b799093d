/*
 * Bundles a phone number, a verification code, an old and a new code and an edit remark, all
 * strings, with interfaceVersion preset to 19000101. Every field is public and also has a getter
 * and setter; no check ties newCode to oldCode or requires any field to be non-null.
 */
package com.valtatra.wz.business.personal.model.request;

import java.io.Serializable;

public class UpdateAuzCodeRequestModel implements Serializable{

    public String phoneNumber;
    public String verificationCode;
    public String oldCode;
    public String newCode;
    public String editRemark;
    /**
     * The initializer runs on every construction, so each new instance carries 19000101 until
     * setInterfaceVersion replaces it.
     */
    public long interfaceVersion = 19000101;

    public String getEditRemark() {
        return editRemark;
    }

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getNewCode() {
        return newCode;
    }

    public String getOldCode() {
        return oldCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setEditRemark(String editRemark) {
        this.editRemark = editRemark;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setNewCode(String newCode) {
        this.newCode = newCode;
    }

    public void setOldCode(String oldCode) {
        this.oldCode = oldCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
