/*
 * Holds one attestation record made of a name, an application date, an integer state, a lease name
 * and a position, with getters and setters that copy each field straight through.
 */
package com.valtatra.wz.business.personal.model;

public class ZuKeOrChengYuan {
    public String attestationName;
    public String attestationDate; // 申请时间
    /**
     * Primitive int, so it reads 0 when the value was never set.
     */
    public int attestationState; //状态
    public String leaseName;
    public String position;

    public String getAttestationDate() {
        return attestationDate;
    }

    public String getAttestationName() {
        return attestationName;
    }

    public int getAttestationState() {
        return attestationState;
    }

    public String getLeaseName() {
        return leaseName;
    }

    public String getPosition() {
        return position;
    }

    public void setAttestationDate(String attestationDate) {
        this.attestationDate = attestationDate;
    }

    public void setAttestationName(String attestationName) {
        this.attestationName = attestationName;
    }

    public void setAttestationState(int attestationState) {
        this.attestationState = attestationState;
    }

    public void setLeaseName(String leaseName) {
        this.leaseName = leaseName;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
