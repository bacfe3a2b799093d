/*
 * Read-only equipment category: its name and code, and the code of the project it belongs to, all
 * strings.
 */
package com.valtatra.wz.business.house.model;

/**
 * 设备设施分类。
 */
public class SheBeiSheShi {
    private String sortName;    // 分类名称
    private String sorteCode;    // 分类编码
    private String projectECode;    // 小区编码

    public String getSortName() {
        return sortName;
    }

    public String getSorteCode() {
        return sorteCode;
    }

    public String getProjectECode() {
        return projectECode;
    }
}
