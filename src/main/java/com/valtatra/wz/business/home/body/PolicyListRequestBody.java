/*
 * Request body for the policy list, filtered by keyword and policyType; both fields are public, so
 * callers can change them directly or through the setters after construction.
 */
package com.valtatra.wz.business.home.body;

import app.page.query.VersionedRequest;

/**
 * 列表请求的body
 *
 *
 */
public class PolicyListRequestBody extends VersionedRequest {
    public String keyword;
    public String policyType;

    public PolicyListRequestBody(String keyword,String policyType){
        super(19000101);
        this.keyword =keyword;
        this.policyType=policyType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }
}
