package com.valtatra.wz.business.login.model;

import java.io.Serializable;

/**
 * Registration request: the new account's phone number and password, with the SMS code sent for it.
 */
public class RegistRequestModel implements Serializable {
    public String phoneNumber;
    public String passWord;
    public String verificationCode;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
