package com.valtatra.wz.business.suggestion.model;

import c.f.b.a_2;

public class SuggestionHouse implements a_2{
    public String resourcCode;
    public String roomName;

    /**
     * The picker text is roomName, so a null roomName gives null text.
     */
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
