/*
 * Serializable request body carrying a phone number plus an interfaceVersion that has a fixed
 * default value.
 */
package com.valtatra.wz.business.login.model;

import java.io.Serializable;

public class SendMessageRequestModel implements Serializable {
    public String phoneNumber;
    public long interfaceVersion = 19000101;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

}
