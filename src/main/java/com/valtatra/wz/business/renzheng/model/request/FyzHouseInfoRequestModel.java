/*
 * Serializable request body that carries a set of house-related codes, two party names, an
 * attestation type, a photo reference held as a String, and an interface version. Callers fill it
 * through the setters or the public fields and then pass the whole object on. Nothing here
 * validates, trims or derives any value.
 */
package com.valtatra.wz.business.renzheng.model.request;

import java.io.Serializable;

public class FyzHouseInfoRequestModel implements Serializable {

    public String attestationType;
    public String lessor;
    /**
     * This is a primitive long, so an unset version reads as 0 rather than null, unlike the String
     * fields, which start as null.
     */
    public long interfaceVersion;
    public String owner;
    public String projecteCode;
    /**
     * The photo is held as text, so any image must already be turned into a String reference
     * before it is set here.
     */
    public String warrantPhoto;
    public String roomeCode;
    public String buildingeCode;
    public String uniteCode;

    public String getAttestationType() {
        return attestationType;
    }

    public String getBuildingeCode() {
        return buildingeCode;
    }

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getLessor() {
        return lessor;
    }

    public String getOwner() {
        return owner;
    }

    public String getProjecteCode() {
        return projecteCode;
    }

    public String getRoomeCode() {
        return roomeCode;
    }

    public String getUniteCode() {
        return uniteCode;
    }

    public String getWarrantPhoto() {
        return warrantPhoto;
    }

    public void setAttestationType(String attestationType) {
        this.attestationType = attestationType;
    }

    public void setBuildingeCode(String buildingeCode) {
        this.buildingeCode = buildingeCode;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setLessor(String lessor) {
        this.lessor = lessor;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setProjecteCode(String projecteCode) {
        this.projecteCode = projecteCode;
    }

    public void setRoomeCode(String roomeCode) {
        this.roomeCode = roomeCode;
    }

    public void setUniteCode(String uniteCode) {
        this.uniteCode = uniteCode;
    }

    public void setWarrantPhoto(String warrantPhoto) {
        this.warrantPhoto = warrantPhoto;
    }
}
