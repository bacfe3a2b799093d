/*
 * Result wrapper that holds the list of SuggestionItem rows under the capitalized field name
 * SmSuggestList.
 */
package com.valtatra.wz.business.suggestion.model;

import app.base.result.ApiResult;

import java.util.List;

public class SuggestionListModel extends ApiResult {
    public List<SuggestionItem> SmSuggestList;

    public List<SuggestionItem> getSmSuggestList() {
        return SmSuggestList;
    }

}
