/*
 * Write-only account cancellation request: phone number, password, verification code and reason,
 * each null until its setter is called.
 */
package com.valtatra.wz.business.personal.model.request;

/**
 * 注销账号请求。
 */
public class XiaoHuRequestModel {
    private String phoneNumber;
    private String passWord;
    private String verificationCode;
    private String cancelReason;    // 注销原因

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}
