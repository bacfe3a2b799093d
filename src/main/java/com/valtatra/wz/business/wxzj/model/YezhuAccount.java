/*
 * Read-only owner fund account: holder name, house address, account number and balance. The
 * balance is a string, so parse it before adding or comparing.
 */
package com.valtatra.wz.business.wxzj.model;

/**
 * 业主维修资金账户，余额为文本。
 */
public class YezhuAccount {
    private String name;    // 户主
    private String address;    // 房屋地址
    private String accountNo;    // 账号
    private String accountBalance;    // 余额

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountBalance() {
        return accountBalance;
    }
}
