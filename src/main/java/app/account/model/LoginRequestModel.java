/*
 * Holds one login attempt's fields, filled through the setters and serialized as a whole;
 * loginType decides whether passWord or verificationCode is the one that matters.
 */
package app.account.model;

import java.io.Serializable;

/**
 * Login request; loginType 1 logs in with passWord, 0 with the SMS verificationCode.
 */
public class LoginRequestModel implements Serializable {
    public String phoneNumber;
    public String passWord;
    public String verificationCode;
    /**
     * A plain int, so a request whose type was never set reads 0, the verification-code login.
     */
    public int loginType;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}
