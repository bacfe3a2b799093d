/*
 * Holds a member's profile on top of ApiResult: an id, name and account, contact handles, avatar
 * links, a role and several state values kept as strings. It is a plain holder with public fields
 * and accessors; nothing converts, checks or links the values.
 */
package com.valtatra.wz.business.personal.model.result;

import app.base.result.ApiResult;

// 获取会员信息 返回数据 实体类
public class MemberInfoData extends ApiResult {
    /**
     * A primitive long, so an absent value reads as 0, not null.
     */
    public long tableId;
    public String theName;
    public String theAccount;
    public String phoneNumber;
    /**
     * The three state fields are free-form strings. Whatever their values mean is decided by the
     * code that reads them, not here.
     */
    public String realNameState;
    public String ownerState;
    public String tenantState;
    /**
     * headPicture and headPictureSL are independent strings; setting one never updates the other.
     */
    public String headPicture;
    public String headPictureSL;
    public String userName;
    public String userRole;
    public String existMessage;
    public String existAuthorize;

    /**
     * QQ and WeiXin are declared below their accessors, which Java allows; moving the declarations
     * changes nothing.
     */
    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getWeiXin() {
        return WeiXin;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare
     * assignment reaches the field without needing this.
     */
    public void setWeiXin(String weiXin) {
        WeiXin = weiXin;
    }

    public String QQ;
    public String WeiXin;



    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public String getTheAccount() {
        return theAccount;
    }

    public void setTheAccount(String theAccount) {
        this.theAccount = theAccount;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    public String getHeadPictureSL() {
        return headPictureSL;
    }

    public void setHeadPictureSL(String headPictureSL) {
        this.headPictureSL = headPictureSL;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getExistMessage() {
        return existMessage;
    }

    public void setExistMessage(String existMessage) {
        this.existMessage = existMessage;
    }

    public String getExistAuthorize() {
        return existAuthorize;
    }

    public void setExistAuthorize(String existAuthorize) {
        this.existAuthorize = existAuthorize;
    }

    public String getTheName() {
        return theName;
    }

    public void setTheName(String theName) {
        this.theName = theName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRealNameState() {
        return realNameState;
    }

    public void setRealNameState(String realNameState) {
        this.realNameState = realNameState;
    }

    public String getOwnerState() {
        return ownerState;
    }

    public void setOwnerState(String ownerState) {
        this.ownerState = ownerState;
    }

    public String getTenantState() {
        return tenantState;
    }

    public void setTenantState(String tenantState) {
        this.tenantState = tenantState;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
}
