/*
 * Request body sending the client's commonVersion string, with the constant 19000101 passed to
 * VersionedRequest.
 */
package com.valtatra.wz.business.home.body;

import app.page.query.VersionedRequest;

/**
 * 版本请求的body
 *
 *
 */
public class VersionRequestBody extends VersionedRequest {
    public String commonVersion;
    public VersionRequestBody(String commonVersion){

        super(19000101);
        this.commonVersion = commonVersion;
    }
}
