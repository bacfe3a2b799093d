/*
 * Returns building entries as a list of maps with string keys; the shape of each map is not fixed
 * by this type.
 */
package com.valtatra.wz.business.personal.model.result;

import app.base.result.ApiResult;

import java.util.List;
import java.util.Map;

public class PesonSelectZhuangData extends ApiResult {

    public List<Map<String, Object>> EmpjBuildingInfoList;

    public List<Map<String, Object>> getEmpjBuildingInfoList() {
        return EmpjBuildingInfoList;
    }

    public void setEmpjBuildingInfoList(List<Map<String, Object>> EmpjBuildingInfoList) {
        this.EmpjBuildingInfoList = EmpjBuildingInfoList;
    }

}
