/*
 * Request body that carries a record tableId, a remark and a homeownerSign string, all supplied
 * through the constructor.
 */
package com.valtatra.wz.business.suggestion.body;

import app.page.query.VersionedRequest;

/**
 * It has the same shape as RevokeResponseRequestBody, but the text field is named remark instead
 * of recallEplain.
 */
public class RevokeSuggestionRequestBody extends VersionedRequest {
    public long tableId;
    public String remark;
    public String homeownerSign;

    public RevokeSuggestionRequestBody(long tableId, String remark, String homeownerSign) {
        super(19000101);
        this.tableId = tableId;
        this.remark = remark;
        this.homeownerSign = homeownerSign;
    }
}
