/*
 * Result wrapper that pairs one ResponseDetail with its list of SuggestionAttach entries. Its
 * field names begin with capitals, unlike the fields of the records it wraps.
 */
package com.valtatra.wz.business.suggestion.model;

import app.base.result.ApiResult;

import java.util.List;

public class ResponseDetailModel extends ApiResult{
    public List<SuggestionAttach> SmAttachements;
    public ResponseDetail SmSuggestModel;

    public List<SuggestionAttach> getSmAttachements() {
        return SmAttachements;
    }

    public ResponseDetail getSmSuggestModel() {
        return SmSuggestModel;
    }
}
