/*
 * Request body carrying a scanned checkpoint code. It declares no constructor, so the implicit one
 * runs VersionedRequest's no-argument constructor instead of passing 19000101.
 */
package com.valtatra.wz.business.home.body;

import app.page.query.VersionedRequest;

/**
 * 扫码的body
 *
 *
 */
public class ScantDataBody extends VersionedRequest {

    public String checkpointeCode;

    public String getCheckpointeCode() {
        return checkpointeCode;
    }

    public void setCheckpointeCode(String checkpointeCode) {
        this.checkpointeCode = checkpointeCode;
    }

    /**
     * Prints the inherited interfaceVersion beside the code.
     */
    @Override
    public String toString() {
        return "ScantDataBody{" +
                "checkpointeCode='" + checkpointeCode + '\'' +
                ", interfaceVersion=" + interfaceVersion +
                '}';
    }
}
