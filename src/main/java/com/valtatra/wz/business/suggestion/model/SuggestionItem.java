/*
 * A short summary row for a suggestion list, with seven fields that all also appear in
 * SuggestionDetail. tableId is the value that SuggestionDetailRequestBody takes.
 */
package com.valtatra.wz.business.suggestion.model;

public class SuggestionItem {
    public int dtlState;
    public String endDate;
    public String itemName;
    public String pictureUrl;
    public String projectName;
    public String startDate;
    public long tableId;

    public int getDtlState() {
        return dtlState;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getStartDate() {
        return startDate;
    }

    public long getTableId() {
        return tableId;
    }
}
