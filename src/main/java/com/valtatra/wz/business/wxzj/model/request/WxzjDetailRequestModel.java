/*
 * Request body for an account's transaction list, filled by WxzjDetailActivity with the account
 * number and a fixed interfaceVersion.
 */
package com.valtatra.wz.business.wxzj.model.request;

import java.io.Serializable;

public class WxzjDetailRequestModel implements Serializable {
    /**
     * Null when the launching intent had no account number.
     */
    public String accountNo;
    public long interfaceVersion;

    public String getAccountNo() {
        return accountNo;
    }

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }
}
