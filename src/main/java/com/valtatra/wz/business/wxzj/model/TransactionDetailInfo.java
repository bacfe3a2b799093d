/*
 * Full record of one transaction, carried in WxzjDetailMingXiData. It repeats every field of
 * TransactionDetail and adds businessNo and minorItem. The two classes share no type, so a list
 * row cannot be passed where this is expected, and values are stored as given, nulls included.
 */
package com.valtatra.wz.business.wxzj.model;

public class TransactionDetailInfo {
    public String billNo;
    public String budgetType;
    /**
     * Present here but not in the list row, so it is only available after the detail request.
     */
    public String businessNo;
    public String businessType;
    public String minorItem;
    public String transactionAmount;
    public String transactionDate;
    /**
     * Same key as the list row's transactionEcode, and the value the detail request sends.
     */
    public String transactionEcode;

    public String getBillNo() {
        return billNo;
    }

    public String getBudgetType() {
        return budgetType;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getMinorItem() {
        return minorItem;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionEcode() {
        return transactionEcode;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBudgetType(String budgetType) {
        this.budgetType = budgetType;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setMinorItem(String minorItem) {
        this.minorItem = minorItem;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionEcode(String transactionEcode) {
        this.transactionEcode = transactionEcode;
    }
}
