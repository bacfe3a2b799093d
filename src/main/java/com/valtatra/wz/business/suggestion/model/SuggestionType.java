/*
 * One suggestion type option, which can nest child options of the same type in childrenList.
 * equals treats two instances as the same option when their itemId strings match, and the sub-type
 * activity relies on this to find a preselected item. The only mutable field is dtlInfo, which
 * holds the user's remark for the chosen option.
 */
package com.valtatra.wz.business.suggestion.model;

import java.util.List;

public class SuggestionType {
    public String itemId;
    public String itemName;
    public String itemParentId;
    public String itemParentName;
    public int state;
    public long suggestId;

    public String dtlInfo;

    public List<SuggestionType> childrenList;

    /**
     * Only itemId is compared, so two options with equal itemIds but different names, states or
     * dtlInfo are still equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }

        if(!(obj instanceof SuggestionType)){
            return false;
        }

        SuggestionType other = (SuggestionType) obj;
        return other.getItemId().equals(this.itemId);

    }

    public List<SuggestionType> getChildrenList() {
        return childrenList;
    }

    public String getDtlInfo() {
        return dtlInfo;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemParentId() {
        return itemParentId;
    }

    public String getItemParentName() {
        return itemParentName;
    }

    public int getState() {
        return state;
    }

    public long getSuggestId() {
        return suggestId;
    }

    /**
     * dtlInfo is the only field with a setter, and it is the text the sub-type activity loads into
     * remarkEdit.
     */
    public void setDtlInfo(String dtlInfo) {
        this.dtlInfo = dtlInfo;
    }
}
