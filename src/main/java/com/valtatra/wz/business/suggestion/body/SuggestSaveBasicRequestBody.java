/*
 * Request body that holds the basic fields of a new suggestion: a start date and an end date, the
 * user's name and phone number, a house resourcCode and the chosen suggestion types. It starts
 * empty and is filled through setters. It is paired with SuggestSaveBasicModel, whose tableId is
 * what SuggestSaveAttachRequestBody needs.
 */
package com.valtatra.wz.business.suggestion.body;

import app.page.query.VersionedRequest;

import com.valtatra.wz.business.suggestion.model.SuggestionType;

import java.util.List;

public class SuggestSaveBasicRequestBody extends VersionedRequest {
    /**
     * The dates are plain strings, so their format is whatever the caller puts in.
     */
    public String endDate;
    public String phoneNumber;
    public String resourcCode;
    public String startDate;
    /**
     * Each element is a whole SuggestionType, including its dtlInfo remark and its childrenList,
     * not just its itemId.
     */
    public List<SuggestionType> suggestTypes;
    public String userName;

    public SuggestSaveBasicRequestBody() {
        super(19000101);
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getResourcCode() {
        return resourcCode;
    }

    public String getStartDate() {
        return startDate;
    }

    public List<SuggestionType> getSuggestTypes() {
        return suggestTypes;
    }

    public String getUserName() {
        return userName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * The name resourcCode matches the field in SuggestionHouse.
     */
    public void setResourcCode(String resourcCode) {
        this.resourcCode = resourcCode;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSuggestTypes(List<SuggestionType> suggestTypes) {
        this.suggestTypes = suggestTypes;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
