/*
 * A serializable row of a decision's cost inventory: an owner account, an address, and six money
 * or area figures held as doubles. The getters turn each double into display text. Only the
 * average cost is fixed to four decimals through BigDecimal; the other figures use plain Double
 * text.
 */
package com.valtatra.wz.business.vote.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class DecisionInventoryListItemModel implements Serializable {
    /**
     * 业主名称
     */
    public String ACCOUNT;
    /**
     * 地址
     */

    public String ADDRESS;

    /**
     * 均摊前可支配余额
     */
    public double AVAILABLEBALANCE;

    /**
     * 均摊后收支平均数
     */

    public double AVGAMONUT;

    /**
     * 缴费
     */
    public double PAYMENTMONEY;
    /**
     * 均摊前收支平衡
     */

    public double SELFEMONEY;
    /**
     * 分摊额度
     */

    public double SHAREMONEY;
    /**
     * 分摊面积
     */
    public double SHAREAREA;

    public String getADDRESS() {
        return ADDRESS;
    }

    public String getAccount() {
        return ACCOUNT;
    }


    /**
     * Double text keeps a trailing ".0" on whole values and switches to exponent form from ten
     * million up, so 100 gives "100.0" and 12000000 gives "1.2E7". The other plain getters below
     * follow the same rule.
     */
    public String getAvailableBalance() {
        return AVAILABLEBALANCE+ "";
    }

    /**
     * The BigDecimal takes the double's exact binary value, and setScale keeps four decimals with
     * half-down rounding: 2.5 gives "2.5000", 1.23456 gives "1.2346", and the exact tie 0.03125
     * gives "0.0312". A NaN or infinite value makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    public String getAveragecost() {
        BigDecimal b = new BigDecimal(AVGAMONUT);
        String averageAmount =  b.setScale(4, BigDecimal.ROUND_HALF_DOWN).toString();
        return  averageAmount;
    }

    public String getPaymentMoney() {
        return PAYMENTMONEY + "";
    }

    public String getSelfeMoney() {
        return SELFEMONEY + "";
    }


    public String getShareMoney() {
        return SHAREMONEY + "";
    }

    public String getSharingarea() {
        return SHAREAREA+"";
    }


    public void setACCOUNT(String ACCOUNT) {
        this.ACCOUNT = ACCOUNT;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public void setAVAILABLEBALANCE(double AVAILABLEBALANCE) {
        this.AVAILABLEBALANCE = AVAILABLEBALANCE;
    }

    public void setAVGAMONUT(double AVGAMONUT) {
        this.AVGAMONUT = AVGAMONUT;
    }


    public void setPAYMENTMONEY(double PAYMENTMONEY) {
        this.PAYMENTMONEY = PAYMENTMONEY;
    }

    public void setSELFEMONEY(double SELFEMONEY) {
        this.SELFEMONEY = SELFEMONEY;
    }

    public void setSHAREAREA(double SHAREAREA) {
        this.SHAREAREA = SHAREAREA;
    }


    public void setSHAREMONEY(double SHAREMONEY) {
        this.SHAREMONEY = SHAREMONEY;
    }


}
