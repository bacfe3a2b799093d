/*
 * Request body asking for one policy record by its tableId, built with the constant 19000101
 * passed to VersionedRequest.
 */
package com.valtatra.wz.business.home.body;

import app.page.query.VersionedRequest;

/**
 * 详情请求的body
 *
 *
 */
public class PolicyDetailRequestBody extends VersionedRequest {
    public long tableId;
    public PolicyDetailRequestBody(long tableId){
        super(19000101);
        this.tableId = tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }
}
