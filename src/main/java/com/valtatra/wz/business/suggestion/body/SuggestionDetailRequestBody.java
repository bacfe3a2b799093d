/*
 * Request body that asks for one suggestion by its tableId, which is set in the constructor.
 */
package com.valtatra.wz.business.suggestion.body;

import app.page.query.VersionedRequest;

public class SuggestionDetailRequestBody extends VersionedRequest{
    public long tableId;

    public SuggestionDetailRequestBody(long tableId) {
        super(19000101);
        this.tableId = tableId;
    }
}
