/*
 * Result wrapper that pairs one SuggestionDetail with its SuggestionAttach list. It is shaped like
 * ResponseDetailModel but wraps a different record type.
 */
package com.valtatra.wz.business.suggestion.model;

import app.base.result.ApiResult;

import java.util.List;

public class SuggestionDetailModel extends ApiResult{
    public List<SuggestionAttach> SmAttachements;
    public SuggestionDetail SmSuggestModel;

    public List<SuggestionAttach> getSmAttachements() {
        return SmAttachements;
    }

    public SuggestionDetail getSmSuggestModel() {
        return SmSuggestModel;
    }
}
