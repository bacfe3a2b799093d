/*
 * A serializable bean for one entry of a decision's cost breakdown, holding a company name and
 * type, a cost amount and an icon path, with plain getters and setters.
 * DecisionsDetailModel.OwnerVoteModel keeps a list of these in costMakeUp.
 */
package com.valtatra.wz.business.vote.model;

import java.io.Serializable;

public class CostMakeUpBean implements Serializable {
    /**
     * 公司名称
     */
    public String companyName;

    public String companyType;

    /**
     * The amount is kept as text, so no number formatting or rounding happens here.
     */
    public String costAmount;

    /**
     * 图标路径或业委会印章地址
     */
    public String iconPath;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getCostAmount() {
        return costAmount;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setCostAmount(String costAmount) {
        this.costAmount = costAmount;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }
}
