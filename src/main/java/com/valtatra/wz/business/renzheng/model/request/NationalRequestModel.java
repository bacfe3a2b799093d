/*
 * Serializable request that names a single fieldName together with an interface version; the two
 * accessor pairs copy values straight in and out with no checks.
 */
package com.valtatra.wz.business.renzheng.model.request;

import java.io.Serializable;

public class NationalRequestModel implements Serializable {

    public String fieldName;
    public long interfaceVersion;

    public String getFieldName() {
        return fieldName;
    }

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }
}
