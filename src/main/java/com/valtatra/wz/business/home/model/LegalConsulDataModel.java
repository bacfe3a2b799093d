/*
 * Plain holder for a legal-consultation form: name, ID card number, address and case description,
 * each with a getter and setter, plus imgUrl. Unlike the response models here it does not extend
 * ApiResult.
 */
package com.valtatra.wz.business.home.model;

/**
 * 法律咨询的data
 */
public class LegalConsulDataModel {

    public String name;               //姓名
    public String idCard;             //身份证号
    public String address;            //地址
    public String caseOf;             //案件描述

    /**
     * Stored as an int, not a String, so URL text cannot be put here.
     */
    public int imgUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCaseOf() {
        return caseOf;
    }

    public void setCaseOf(String caseOf) {
        this.caseOf = caseOf;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }
}
