package com.valtatra.wz.business.login.model;

import java.io.Serializable;

/**
 * Password reset request: the account's phone number, the new password and the SMS code sent for it.
 */
public class ForgetPasswordRequestModel implements Serializable {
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
