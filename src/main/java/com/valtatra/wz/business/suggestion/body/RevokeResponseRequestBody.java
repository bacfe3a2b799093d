/*
 * Request body that carries a record tableId, the recallEplain text and a homeownerSign string,
 * all set once in the constructor.
 */
package com.valtatra.wz.business.suggestion.body;

import app.page.query.VersionedRequest;

/**
 * The fields are public and have no setters, so the constructor arguments are the only way they
 * get filled.
 */
public class RevokeResponseRequestBody extends VersionedRequest {
    public long tableId;
    public String recallEplain;
    public String homeownerSign;

    public RevokeResponseRequestBody(long tableId, String recallEplain, String homeownerSign) {
        super(19000101);
        this.tableId = tableId;
        this.recallEplain = recallEplain;
        this.homeownerSign = homeownerSign;
    }
}
