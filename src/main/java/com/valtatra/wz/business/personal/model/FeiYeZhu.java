/*
 * Holds one record made of a name, an application time, a table id, a house state, an address and
 * an attestation type, with upper-case public fields and getters and setters that pass each value
 * through unchanged.
 */
package com.valtatra.wz.business.personal.model;

public class FeiYeZhu {
    public String THENAME;
    public String ADATE; // 申请时间
    /**
     * Only this field is numeric. As a primitive long it reads 0 until set, while the String
     * fields stay null.
     */
    public long TABLEID;
    public String HOUSESTATE;
    public String ADDRESS;
    public String ATTESTATIONTYPE;

    public String getADATE() {
        return ADATE;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public String getATTESTATIONTYPE() {
        return ATTESTATIONTYPE;
    }

    public String getHOUSESTATE() {
        return HOUSESTATE;
    }

    public long getTABLEID() {
        return TABLEID;
    }

    public String getTHENAME() {
        return THENAME;
    }

    public void setADATE(String ADATE) {
        this.ADATE = ADATE;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public void setATTESTATIONTYPE(String ATTESTATIONTYPE) {
        this.ATTESTATIONTYPE = ATTESTATIONTYPE;
    }

    public void setHOUSESTATE(String HOUSESTATE) {
        this.HOUSESTATE = HOUSESTATE;
    }

    public void setTABLEID(long TABLEID) {
        this.TABLEID = TABLEID;
    }

    public void setTHENAME(String THENAME) {
        this.THENAME = THENAME;
    }
}
