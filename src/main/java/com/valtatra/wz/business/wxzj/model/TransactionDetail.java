/*
 * One row of the account's transaction list, as carried in WxzjDetailData.TransactionDetailList.
 * Every value is a plain string with no parsing, so formatting of amounts and dates is left to
 * whoever displays them.
 */
package com.valtatra.wz.business.wxzj.model;

public class TransactionDetail {
    public String billNo;
    public String budgetType;
    public String businessType;
    public String transactionAmount;
    public String transactionDate;
    /**
     * Key of this transaction. The record screen sends a value under the same name in
     * WxzjDetailMingXiRequestModel to fetch its full detail.
     */
    public String transactionEcode;

    public String getBillNo() {
        return billNo;
    }

    public String getBudgetType() {
        return budgetType;
    }

    public String getBusinessType() {
        return businessType;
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

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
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
