/*
 * One house option for a picker: getPickerViewText supplies roomName as the label shown, and
 * resourcCode stays alongside it as the code.
 */
package com.valtatra.wz.business.suggestion.model;

import com.contrarywind.interfaces.IPickerViewData;

public class SuggestionHouse implements IPickerViewData{
    public String resourcCode;
    public String roomName;

    @Override
    public String getPickerViewText() {
        return roomName;
    }

    public String getResourcCode() {
        return resourcCode;
    }

    public String getRoomName() {
        return roomName;
    }
}
