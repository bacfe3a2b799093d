/*
 * Wraps a project number in a VersionedRequest built with the fixed superclass value 19000101. No
 * accessors are given.
 */
package com.valtatra.wz.business.house.model.request;

import app.page.query.VersionedRequest;

/**
 * @desc：业主工会详情入参
 */

public class YezhuUnionInfoRequestModel extends VersionedRequest {

    public YezhuUnionInfoRequestModel(String projectNo) {
        super(19000101);
        this.projectNo = projectNo;
    }

    public String projectNo;
}
