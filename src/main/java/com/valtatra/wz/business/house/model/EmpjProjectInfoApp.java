/*
 * Read-only holder for one residential project: a numeric table id, a code, and text for its name,
 * location, areas, property company and size figures. The fields have only getters, so values
 * arrive by reflection. Any field that is not supplied stays null, or 0 for the id.
 */
package com.valtatra.wz.business.house.model;

/**
 * 小区（项目）信息。日期为 "yyyy/MM/dd HH:mm:ss" 文本，图片为附件 uuid。
 */
public class EmpjProjectInfoApp {
    private long tableId;
    /**
     * This project code is separate from the numeric tableId, and its getter is spelled geteCode.
     */
    private String eCode;
    private String theName;    // 小区名称
    private String address;    // 地址
    private String pictureUrl;    // 图片
    private String zoneName;    // 所属区域
    private String committeName;    // 所属社区
    private String streetName;    // 所属街道
    private String doorNumber;    // 门牌号
    private String companyName;    // 物业公司
    private String propertyType;    // 物业类型
    /**
     * Land area, building count and build year are strings, not numbers, so they must be parsed
     * before use.
     */
    private String landArea;    // 占地面积
    private String buildingCount;    // 楼幢数
    private String buildYear;    // 建成年份

    public long getTableId() {
        return tableId;
    }

    public String geteCode() {
        return eCode;
    }

    public String getTheName() {
        return theName;
    }

    public String getAddress() {
        return address;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getZoneName() {
        return zoneName;
    }

    public String getCommitteName() {
        return committeName;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getDoorNumber() {
        return doorNumber;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getLandArea() {
        return landArea;
    }

    public String getBuildingCount() {
        return buildingCount;
    }

    public String getBuildYear() {
        return buildYear;
    }
}
