package com.valtatra.wz.business.house.model;

/**
 * 第三方单位合同。companyType: "06" 施工, "07" 监理, "08" 鉴定, "09" 造价审核, "10" 招标代理, "20" 审计。
 */
public class DiSanFang {
    private String companyType;    // 单位类型
    private String maintenanceName;    // 单位名称
    private String sumMoney;    // 合同金额
    private String contracteUUid;    // 合同附件 uuid

    public String getCompanyType() {
        return companyType;
    }

    public String getMaintenanceName() {
        return maintenanceName;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public String getContracteUUid() {
        return contracteUUid;
    }
}
