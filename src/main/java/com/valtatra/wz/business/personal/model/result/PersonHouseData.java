/*
 * Returns a page of EmpjHousingResourcesApp records with a separate notJoinNum count, on top of
 * the paging fields from PageResult.
 */
package com.valtatra.wz.business.personal.model.result;

import app.base.result.PageResult;

import com.valtatra.wz.business.personal.model.EmpjHousingResourcesApp;

import java.util.List;

/**
 * 我的房屋 我的房屋 申请房屋
 */
public class PersonHouseData extends PageResult {

    public List<EmpjHousingResourcesApp> EmpjHousingResourcesAppList;
    /**
     * Set apart from the list, so it need not match the list's size; an unset value reads as 0.
     */
    public int notJoinNum;

    public List<EmpjHousingResourcesApp> getEmpjHousingResourcesAppList() {
        return EmpjHousingResourcesAppList;
    }

    public void setEmpjHousingResourcesAppList(List<EmpjHousingResourcesApp> empjHousingResourcesAppList) {
        EmpjHousingResourcesAppList = empjHousingResourcesAppList;
    }

    public int getNotJoinNum() {
        return notJoinNum;
    }

    public void setNotJoinNum(int notJoinNum) {
        this.notJoinNum = notJoinNum;
    }

}
