/*
 * Reply to a vote submission, exposing only the table id it carries.
 */
package com.valtatra.wz.business.vote.model;

import app.base.result.ApiResult;

public class VoteSubmitModel extends ApiResult {

    public long tableId;

    public long getTableId() {
        return tableId;
    }
}
