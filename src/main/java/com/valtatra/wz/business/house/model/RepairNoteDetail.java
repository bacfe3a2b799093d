/*
 * Read-only detail of one repair record: the repairing unit, the person and their phone, the date,
 * type and explanation, the fund flag, the device code and the confirmation code, all strings.
 */
package com.valtatra.wz.business.house.model;

/**
 * 维修记录详情。ifShareMoney 为 "2" 时涉及维修资金。
 */
public class RepairNoteDetail {
    private String repairUnit;    // 维修单位
    private String repairPerson;    // 维修人
    private String repairPerTel;    // 维修人电话
    private String repairDate;    // 维修日期
    private String repairType;    // 维修类型
    private String repairExplain;    // 维修说明
    /**
     * This flag is text, not a boolean, so compare it with "2".equals(value), which also copes
     * with null.
     */
    private String ifShareMoney;    // 是否动用维修资金
    private String deviceCode;    // 设备编码
    private String confirmEcode;    // 确认编码

    public String getRepairUnit() {
        return repairUnit;
    }

    public String getRepairPerson() {
        return repairPerson;
    }

    public String getRepairPerTel() {
        return repairPerTel;
    }

    public String getRepairDate() {
        return repairDate;
    }

    public String getRepairType() {
        return repairType;
    }

    public String getRepairExplain() {
        return repairExplain;
    }

    public String getIfShareMoney() {
        return ifShareMoney;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getConfirmEcode() {
        return confirmEcode;
    }
}
