/*
 * Holds the account summary returned with the detail list: the balance plus the year-in and
 * year-out amounts. Each is kept as the string it arrives as, with no parsing or checks.
 */
package com.valtatra.wz.business.wxzj.model;

public class AccHouseAccountInfo {
    public String accountBalance;
    public String yearInAmount;
    public String yearOutAmount;

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getYearInAmount() {
        return yearInAmount;
    }

    public String getYearOutAmount() {
        return yearOutAmount;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setYearInAmount(String yearInAmount) {
        this.yearInAmount = yearInAmount;
    }

    public void setYearOutAmount(String yearOutAmount) {
        this.yearOutAmount = yearOutAmount;
    }
}
