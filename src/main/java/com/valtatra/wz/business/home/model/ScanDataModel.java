/*
 * Response to a checkpoint code scan. It holds the checkpoint code, name and geographic value, the
 * scanned person's name, ID card number and photo, the trip time, the authorised range, a status
 * in colourType, and isArea. It extends ApiResult and has a getter and setter for each field.
 */
package com.valtatra.wz.business.home.model;

import app.base.result.ApiResult;

/**
 * 扫码获取身份信息的实体
 *
 *
 */
public class ScanDataModel extends ApiResult {

    public String geographic;
    /**
     * Same field name as in ScantDataBody, the request that carries a checkpoint code.
     */
    public String checkpointeCode;
    public String checkpointName;  //点位名称
    public String validRange;   //授权范围中文名
    /**
     * Kept as raw text; unlike Policy, no date reformatting is applied here.
     */
    public String tripDateTime;
    public String photo;            //图片
    public String name;             //名称
    public String idCardNumber;
    public String colourType;     //状态
    /**
     * An int, so it reads 0 until set; no value is interpreted in this class.
     */
    public int isArea;            //是否可进入

    /**
     * Separate from checkpointeCode and left out of toString, unlike every other field.
     */
    public String code;

    public String getCheckpointName() {
        return checkpointName;
    }

    public String getCheckpointeCode() {
        return checkpointeCode;
    }

    public String getCode() {
        return code;
    }

    public String getColourType() {
        return colourType;
    }

    public String getGeographic() {
        return geographic;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public int getIsArea() {
        return isArea;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTripDateTime() {
        return tripDateTime;
    }

    public String getValidRange() {
        return validRange;
    }

    public void setCheckpointName(String checkpointName) {
        this.checkpointName = checkpointName;
    }

    public void setCheckpointeCode(String checkpointeCode) {
        this.checkpointeCode = checkpointeCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setColourType(String colourType) {
        this.colourType = colourType;
    }

    public void setGeographic(String geographic) {
        this.geographic = geographic;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setIsArea(int isArea) {
        this.isArea = isArea;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTripDateTime(String tripDateTime) {
        this.tripDateTime = tripDateTime;
    }

    public void setValidRange(String validRange) {
        this.validRange = validRange;
    }

    /**
     * Fields follow declaration order, and string values sit in single quotes, so a null one
     * prints as 'null' while isArea prints bare.
     */
    @Override
    public String toString() {
        return "ScanDataModel{" +
                "geographic='" + geographic + '\'' +
                ", checkpointeCode='" + checkpointeCode + '\'' +
                ", checkpointName='" + checkpointName + '\'' +
                ", validRange='" + validRange + '\'' +
                ", tripDateTime='" + tripDateTime + '\'' +
                ", photo='" + photo + '\'' +
                ", name='" + name + '\'' +
                ", idCardNumber='" + idCardNumber + '\'' +
                ", colourType='" + colourType + '\'' +
                ", isArea=" + isArea +
                '}';
    }
}
