/*
 * Holds one housing record of address, picture URL, obligee name, account and table id, each kept
 * in a public field with a matching getter and setter that read or write it unchanged.
 */
package com.valtatra.wz.business.personal.model;

public class EmpjHousingResourcesApp {
    public String houseAddress;//房屋地址
    public String pictureUrl;
    public String obligeeName;
    public String theAccount;
    /**
     * Primitive long, so it reads 0 until set.
     */
    public long tableId;

    public String getHouseAddress() {
        return houseAddress;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getObligeeName() {
        return obligeeName;
    }

    public String getTheAccount() {
        return theAccount;
    }

    public long getTableId() {
        return tableId;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setObligeeName(String obligeeName) {
        this.obligeeName = obligeeName;
    }

    public void setTheAccount(String theAccount) {
        this.theAccount = theAccount;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }
}
