/*
 * Read-only record of one piece of equipment: codes, its project and category, position and
 * number, maker, maintenance company and contact, the maintenance and inspection schedule, and a
 * star rating. Every field except tableId and starLevel is a string that is neither parsed nor
 * checked here. An absent string stays null, and an absent number stays 0.
 */
package com.valtatra.wz.business.house.model;

/**
 * 设备信息。nextInspectionDate 为 "yyyy/MM/dd HH:mm:ss" 文本，starLevel 为半星数。
 */
public class SheBei {
    private long tableId;
    private String equipmentName;    // 设备名称
    private String address;    // 地址
    /**
     * The equipment code is spelled equipmentEode in both the field and its getter.
     */
    private String equipmentEode;    // 设备编码
    private String sortECode;    // 分类编码
    private String projectName;    // 所属小区
    private String parentname;    // 上级分类
    private String sortName;    // 分类名称
    /**
     * deviceName is kept apart from equipmentName, and nothing here makes the two agree.
     */
    private String deviceName;
    private String devicePosition;    // 设备位置
    private String deviceNumber;    // 设备编号
    private String manufacturer;    // 生产厂家
    private String maintenanceName;    // 维保单位
    private String maintenanceContacts;    // 维保联系人
    private String maintenanceTel;    // 维保电话
    /**
     * The dates and cycles from here on are plain text, and the cycles carry no unit in this
     * class.
     */
    private String lastTimeMaintenanceDate;    // 上次维保日期
    private String maintenanceCycle;    // 维保周期
    private String nextInspectionDate;    // 下次检验日期
    private String inspectionCycle;    // 检验周期
    /**
     * Example: a value of 7 means three and a half stars, so a rating bar with 0.5 steps takes
     * starLevel / 2f. An absent value gives 0.
     */
    private int starLevel;    // 星级

    public long getTableId() {
        return tableId;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public String getAddress() {
        return address;
    }

    public String getEquipmentEode() {
        return equipmentEode;
    }

    public String getSortECode() {
        return sortECode;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getParentname() {
        return parentname;
    }

    public String getSortName() {
        return sortName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDevicePosition() {
        return devicePosition;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getMaintenanceName() {
        return maintenanceName;
    }

    public String getMaintenanceContacts() {
        return maintenanceContacts;
    }

    public String getMaintenanceTel() {
        return maintenanceTel;
    }

    public String getLastTimeMaintenanceDate() {
        return lastTimeMaintenanceDate;
    }

    public String getMaintenanceCycle() {
        return maintenanceCycle;
    }

    public String getNextInspectionDate() {
        return nextInspectionDate;
    }

    public String getInspectionCycle() {
        return inspectionCycle;
    }

    public int getStarLevel() {
        return starLevel;
    }
}
