/*
 * Read-only list row for one repair: its code, date text and content, each null when the source
 * omits it.
 */
package com.valtatra.wz.business.house.model;

/**
 * 维修记录列表项。repairDate 为 "yyyy/MM/dd HH:mm:ss" 文本。
 */
public class RepairModel {
    private String repairEcode;    // 维修编码
    private String repairDate;    // 维修日期
    private String repairContent;    // 维修内容

    public String getRepairEcode() {
        return repairEcode;
    }

    public String getRepairDate() {
        return repairDate;
    }

    public String getRepairContent() {
        return repairContent;
    }
}
