/*
 * Holds a room id as a long and a person type string, printed by toString along with the inherited
 * interfaceVersion.
 */
package com.valtatra.wz.business.personal.model.request;

import app.page.query.VersionedRequest;

public class FamilayAndZkRequestModel extends VersionedRequest{

    /**
     * A long that is 0 when unset, unlike the String roomId of the add request model.
     */
    public long roomId;
    public String personType;

    public String getPersonType() {
        return personType;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * With no constructor declared, the implicit super() runs VersionedRequest's no-arg
     * constructor, so the version comes from there rather than from a value passed here.
     */
    @Override
    public String toString() {
        return "FamilayAndZkRequestModel{" +
                "roomId=" + roomId +
                ", personType='" + personType + '\'' +
                ", interfaceVersion=" + interfaceVersion +
                '}';
    }
}
