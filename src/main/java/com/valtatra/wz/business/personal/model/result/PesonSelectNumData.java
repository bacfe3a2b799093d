/*
 * Returns house entries as a list of maps with string keys and Object values, so readers must know
 * the keys and cast each value.
 */
package com.valtatra.wz.business.personal.model.result;

import app.base.result.ApiResult;

import java.util.List;
import java.util.Map;

public class PesonSelectNumData extends ApiResult {

    public List<Map<String, Object>> EmpjHouseInfoList;

    public List<Map<String, Object>> getEmpjHouseInfoList() {
        return EmpjHouseInfoList;
    }

    public void setEmpjHouseInfoList(List<Map<String, Object>> empjHouseInfoList) {
        EmpjHouseInfoList = empjHouseInfoList;
    }

}
