/*
 * Holds a repair record whose getters return the stored values, except getReportRepairTime, which
 * passes the raw time through getDate to turn yyyy/MM/dd HH:mm:ss into yyyy.MM.dd.
 */
package com.valtatra.wz.business.personal.model;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class Repair {
    public  long tableId;
    public  String reportRepairTime;
    public String reportRepairIllustrate;
    public  String busiState;  //报修状态
    public  String eCode;


    public String getBusiState() {
        return busiState;
    }

    public String getReportRepairIllustrate() {
        return reportRepairIllustrate;
    }

    public String getReportRepairTime() {
        // Callers get the reformatted date, not the raw field. The raw value is still in the
        // public field reportRepairTime.
        return getDate(reportRepairTime);
    }

    public long getTableId() {
        return tableId;
    }

    public String geteCode() {
        return eCode;
    }

    public void setBusiState(String busiState) {
        this.busiState = busiState;
    }

    public void setReportRepairIllustrate(String reportRepairIllustrate) {
        this.reportRepairIllustrate = reportRepairIllustrate;
    }

    public void setReportRepairTime(String reportRepairTime) {
        this.reportRepairTime = reportRepairTime;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public void seteCode(String eCode) {
        this.eCode = eCode;
    }

    /**
     * Null or empty input gives "". Otherwise the text is parsed with the first pattern and
     * reformatted with the second, which drops the time of day. Both formatters use the same
     * default time zone, so the calendar day doesn't shift.
     */
    private String getDate(String date){
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy.MM.dd");
        try {
            date = format2.format(format1.parse(date));
        } catch (ParseException e) {
        }
        return TextUtils.isEmpty(date)?"":date;
    }
}
