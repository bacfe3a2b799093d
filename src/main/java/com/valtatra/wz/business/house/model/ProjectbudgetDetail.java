/*
 * Read-only holder for a project's name, address, and yearly income and spending. The amounts stay
 * strings, so sums or comparisons need parsing first.
 */
package com.valtatra.wz.business.house.model;

/**
 * 小区维修资金收支汇总，金额为文本。
 */
public class ProjectbudgetDetail {
    private String projectName;    // 小区名称
    private String address;    // 地址
    private String yearInAmount;    // 年度收入
    private String yearOutAmount;    // 年度支出

    public String getProjectName() {
        return projectName;
    }

    public String getAddress() {
        return address;
    }

    public String getYearInAmount() {
        return yearInAmount;
    }

    public String getYearOutAmount() {
        return yearOutAmount;
    }
}
