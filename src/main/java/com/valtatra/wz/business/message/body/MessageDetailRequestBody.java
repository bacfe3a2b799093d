/*
 * Request body holding one long table id, built with interface version 19000101; setTableId
 * replaces the id after construction.
 */
package com.valtatra.wz.business.message.body;

import app.page.query.VersionedRequest;

public class MessageDetailRequestBody extends VersionedRequest {
    public long tableId;

    public MessageDetailRequestBody(long tableId) {
        super(19000101);
        this.tableId = tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }
}
