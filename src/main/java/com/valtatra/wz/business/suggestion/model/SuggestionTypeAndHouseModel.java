/*
 * Result wrapper that holds both the house list for a picker and the top-level SuggestionType
 * options, returned together as one response.
 */
package com.valtatra.wz.business.suggestion.model;

import app.base.result.ApiResult;

import java.util.List;

public class SuggestionTypeAndHouseModel extends ApiResult{
    public List<SuggestionHouse> EmpjHouseList;
    public List<SuggestionType> SuggestTypeList;

    public List<SuggestionHouse> getEmpjHouseList() {
        return EmpjHouseList;
    }

    public List<SuggestionType> getSuggestTypeList() {
        return SuggestTypeList;
    }
}
