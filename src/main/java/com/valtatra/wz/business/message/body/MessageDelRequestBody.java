/*
 * Request body holding a list of Long ids, built with the fixed interface version 19000101 passed
 * to its versioned base class.
 */
package com.valtatra.wz.business.message.body;

import app.page.query.VersionedRequest;

import java.util.List;

public class MessageDelRequestBody extends VersionedRequest {
    public List<Long> idArr;

    public MessageDelRequestBody(List<Long> idArr) {
        super(19000101);
        this.idArr = idArr;
    }

    public void setTableId(List<Long> idArr) {
        this.idArr = idArr;
    }
}
