/*
 * Request body for one transaction's detail, filled by WxzjDetailMingXiActivity with the intent's
 * transactionEcode and a fixed interfaceVersion.
 */
package com.valtatra.wz.business.wxzj.model.request;

import java.io.Serializable;

public class WxzjDetailMingXiRequestModel implements Serializable {
    /**
     * A primitive long, so it is 0 if never set.
     */
    public long interfaceVersion;
    public String transactionEcode;

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getTransactionEcode() {
        return transactionEcode;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setTransactionEcode(String transactionEcode) {
        this.transactionEcode = transactionEcode;
    }
}
