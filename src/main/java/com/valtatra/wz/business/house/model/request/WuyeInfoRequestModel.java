/*
 * Wraps a project number in a VersionedRequest whose superclass value is fixed at 19000101 by the
 * constructor.
 */
package com.valtatra.wz.business.house.model.request;

import app.page.query.VersionedRequest;

/**
 * @desc：物业信息入参
 */

public class WuyeInfoRequestModel extends VersionedRequest {

    public WuyeInfoRequestModel(String projectNo) {
        super(19000101);
        this.projectNo = projectNo;
    }

    public String projectNo;
}
