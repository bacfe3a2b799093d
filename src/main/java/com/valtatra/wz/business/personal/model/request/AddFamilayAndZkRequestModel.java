/*
 * Carries the details of one person entry as nine strings: person type, name, ID card type and
 * number, contact phone, two relation fields, room id and domicile location. The no-arg
 * constructor fixes the version at 19000101 through VersionedRequest, and the caller then fills
 * each field through its setter or by direct assignment. toString reports every field together
 * with the inherited interfaceVersion.
 */
package com.valtatra.wz.business.personal.model.request;

import app.page.query.VersionedRequest;

public class AddFamilayAndZkRequestModel extends VersionedRequest{

    /**
     * Every field is a public String, roomId included, so the getters and setters below are one of
     * two equal ways to reach it; nothing here validates, trims or requires any value.
     */
    public String personType;
    public String name;
    public String idCardType;
    public String idCardNumber;
    public String contactPhone;
    public String relationByOwner;
    public String relationship;
    public String roomId;
    public String domicileLocation;

    public String getContactPhone() {
        return contactPhone;
    }

    public String getDomicileLocation() {
        return domicileLocation;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public String getName() {
        return name;
    }

    public String getPersonType() {
        return personType;
    }

    public String getRelationByOwner() {
        return relationByOwner;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setDomicileLocation(String domicileLocation) {
        this.domicileLocation = domicileLocation;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public void setRelationByOwner(String relationByOwner) {
        this.relationByOwner = relationByOwner;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        // Joins all nine fields and interfaceVersion into one string; concatenation turns a null
        // field into the text null, so an unset name shows as name='null'.
        return "AddFamilayAndZkRequestModel{" +
                "personType='" + personType + '\'' +
                ", name='" + name + '\'' +
                ", idCardType='" + idCardType + '\'' +
                ", idCardNumber='" + idCardNumber + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", relationByOwner='" + relationByOwner + '\'' +
                ", relationship='" + relationship + '\'' +
                ", roomId='" + roomId + '\'' +
                ", domicileLocation='" + domicileLocation + '\'' +
                ", interfaceVersion=" + interfaceVersion +
                '}';
    }

    /**
     * Each instance starts with version 19000101 and all strings null until they are assigned.
     */
    public AddFamilayAndZkRequestModel(){
        super(19000101);
    }
}
