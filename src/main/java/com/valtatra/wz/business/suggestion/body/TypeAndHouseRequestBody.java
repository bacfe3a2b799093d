/*
 * Request body that carries only a projectCode, set in the constructor.
 */
package com.valtatra.wz.business.suggestion.body;

import app.page.query.VersionedRequest;

public class TypeAndHouseRequestBody extends VersionedRequest {
    public String projectCode;

    public TypeAndHouseRequestBody(String projectCode) {
        super(19000101);
        this.projectCode = projectCode;
    }
}
