/*
 * ApiResult subclass that also exposes a verificationCode string through a getter.
 */
package com.valtatra.wz.business.login.model;

import app.base.result.ApiResult;

public class SendVerificationModel extends ApiResult {
    public String verificationCode;

    public String getVerificationCode() {
        return verificationCode;
    }
}
