/*
 * Result of saving a suggestion's basic data, holding only the new record's tableId.
 */
package com.valtatra.wz.business.suggestion.model;

import app.base.result.ApiResult;

public class SuggestSaveBasicModel extends ApiResult {
    public long tableId;

    public long getTableId() {
        return tableId;
    }
}
