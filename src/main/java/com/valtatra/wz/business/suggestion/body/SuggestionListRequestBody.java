/*
 * Request body that asks for a list of suggestions filtered by listType and projectCode, both
 * passed as strings to the constructor.
 */
package com.valtatra.wz.business.suggestion.body;

import app.page.query.VersionedRequest;

public class SuggestionListRequestBody extends VersionedRequest {
    public String listType;
    public String projectCode;

    public SuggestionListRequestBody(String listType, String projectCode) {
        super(19000101);
        this.listType = listType;
        this.projectCode = projectCode;
    }
}
