/*
 * Holds the detail of one repair report as six plain strings for address, report time,
 * description, reporter, reporter phone and facility or equipment name, read and written through
 * direct getters and setters.
 */
package com.valtatra.wz.business.personal.model;

public class RepairDetail  {
    public  String address;
    public  String reportRepairTime;
    public String reportRepairIllustrate;
    public  String reportRepairPerson;//报修人
    public String reportRepairPhone;
    public  String facAndEquName;


    public String getAddress() {
        return address;
    }


    public String getFacAndEquName() {
        return facAndEquName;
    }

    public String getReportRepairIllustrate() {
        return reportRepairIllustrate;
    }

    public String getReportRepairPerson() {
        return reportRepairPerson;
    }

    public String getReportRepairPhone() {
        return reportRepairPhone;
    }

    public String getReportRepairTime() {
        // Returned exactly as stored. Unlike Repair.getReportRepairTime, no reformatting is
        // applied here.
        return reportRepairTime;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setReportRepairTime(String reportRepairTime) {
        this.reportRepairTime = reportRepairTime;
    }

    public void setFacAndEquName(String facAndEquName) {
        this.facAndEquName = facAndEquName;
    }

    public void setReportRepairIllustrate(String reportRepairIllustrate) {
        this.reportRepairIllustrate = reportRepairIllustrate;
    }

    public void setReportRepairPerson(String reportRepairPerson) {
        this.reportRepairPerson = reportRepairPerson;
    }

    public void setReportRepairPhone(String reportRepairPhone) {
        this.reportRepairPhone = reportRepairPhone;
    }


}
