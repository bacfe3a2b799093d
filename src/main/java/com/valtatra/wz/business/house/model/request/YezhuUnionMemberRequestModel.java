/*
 * Wraps one association code in a VersionedRequest built with the fixed value 19000101. The field
 * is public and has no accessors.
 */
package com.valtatra.wz.business.house.model.request;

import app.page.query.VersionedRequest;

/**
 * @desc：业主工会成员入参
 */

public class YezhuUnionMemberRequestModel extends VersionedRequest {

    public YezhuUnionMemberRequestModel(String associationCode) {
        super(19000101);
        this.associationCode = associationCode;
    }

    public String associationCode;
}
