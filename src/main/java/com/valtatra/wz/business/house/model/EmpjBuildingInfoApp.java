/*
 * Read-only holder for one building: a numeric table id plus text fields for its name, house
 * number, street, location, use, structure and counts. The fields are private and have only
 * getters, so values can only arrive by reflection, for example during deserialisation. Any field
 * that is not supplied stays null, or 0 for the id.
 */
package com.valtatra.wz.business.house.model;

/**
 * 楼幢信息，文本字段直接显示。
 */
public class EmpjBuildingInfoApp {
    private long tableId;
    private String constructionNo;    // 楼幢名称
    private String policeNo;    // 公安门牌号
    private String streetName;    // 所属街道
    private String position;    // 坐落
    private String purposeName;    // 用途
    private String structuralAttributeName;    // 结构
    /**
     * Unit, household and floor counts are kept as text, so any arithmetic must first parse them
     * and handle empty or non-numeric values.
     */
    private String unitNumber;    // 单元数
    private String totalHouse;    // 总户数
    private String upfloorNumber;    // 地上层数
    private String downFloorNumber;    // 地下层数

    public long getTableId() {
        return tableId;
    }

    public String getConstructionNo() {
        return constructionNo;
    }

    public String getPoliceNo() {
        return policeNo;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getPosition() {
        return position;
    }

    public String getPurposeName() {
        return purposeName;
    }

    public String getStructuralAttributeName() {
        return structuralAttributeName;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public String getTotalHouse() {
        return totalHouse;
    }

    public String getUpfloorNumber() {
        return upfloorNumber;
    }

    public String getDownFloorNumber() {
        return downFloorNumber;
    }
}
