/*
 * Read-only detail of a repair fund use. It pairs a budget plan (number, name, unit, amount,
 * voting method) with its final account (number, name, amount), plus a deposit, the amount paid
 * out and a state. Every field is a string and is null when absent.
 */
package com.valtatra.wz.business.house.model;

/**
 * 维修资金使用详情，金额为文本。busiState "2"/"3"。
 */
public class RepairWxzjDetail {
    private String budgetPlanNo;    // 预算方案编号
    private String budgetPlanName;    // 预算方案名称
    private String maintenanceUnit;    // 维修单位
    /**
     * Like the final, deposit and paid-out amounts below, this amount is text and must be parsed
     * before any arithmetic.
     */
    private String budgetAmountSum;    // 预算金额
    private String maintainPlanDecType;    // 表决方式
    private String finalAccountsNo;    // 决算编号
    private String finalAccountsName;    // 决算名称
    private String finalAccountsAmount;    // 决算金额
    private String bondAmount;    // 保证金
    private String disburse;    // 已拨付
    /**
     * Test the state with equals on the string, since == on strings compares identity, not
     * content.
     */
    private String busiState;    // 状态

    public String getBudgetPlanNo() {
        return budgetPlanNo;
    }

    public String getBudgetPlanName() {
        return budgetPlanName;
    }

    public String getMaintenanceUnit() {
        return maintenanceUnit;
    }

    public String getBudgetAmountSum() {
        return budgetAmountSum;
    }

    public String getMaintainPlanDecType() {
        return maintainPlanDecType;
    }

    public String getFinalAccountsNo() {
        return finalAccountsNo;
    }

    public String getFinalAccountsName() {
        return finalAccountsName;
    }

    public String getFinalAccountsAmount() {
        return finalAccountsAmount;
    }

    public String getBondAmount() {
        return bondAmount;
    }

    public String getDisburse() {
        return disburse;
    }

    public String getBusiState() {
        return busiState;
    }
}
