/*
 * Serializable request body holding a phone number, a send type and an interfaceVersion defaulting
 * to 19000101. Setters fill the first two, and all three fields are also public.
 */
package com.valtatra.wz.business.login.model;

import java.io.Serializable;

public class SendVerificationRequestModel implements Serializable {
    public String phoneNumber;
    public long interfaceVersion = 19000101;

    public String sendType;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }
}
