/*
 * Holds a phone number, an old and a new password string, and an interfaceVersion. None has a
 * default beyond null and 0, and nothing here compares the two passwords or checks their format;
 * each value is stored exactly as passed to its setter.
 */
package com.valtatra.wz.business.personal.model.request;

import java.io.Serializable;

public class UpdatePasswordRequestModel implements Serializable {

    public String phoneNumber;
    public String oldPassWord;
    public String newPassWord;
    public long interfaceVersion;

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getNewPassWord() {
        return newPassWord;
    }

    public String getOldPassWord() {
        return oldPassWord;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setNewPassWord(String newPassWord) {
        this.newPassWord = newPassWord;
    }

    public void setOldPassWord(String oldPassWord) {
        this.oldPassWord = oldPassWord;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
