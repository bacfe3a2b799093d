/*
 * Returns project entries as a list of loosely typed maps. The keys are not fixed by this type,
 * and the reader must cast each value.
 */
package com.valtatra.wz.business.personal.model.result;

import app.base.result.ApiResult;

import java.util.List;
import java.util.Map;

public class PesonSelectAreaData extends ApiResult {

    public List<Map<String, Object>> EmpjProjectInfoList;

    public List<Map<String, Object>> getEmpjProjectInfoList() {
        return EmpjProjectInfoList;
    }

    public void setEmpjProjectInfoList(List<Map<String, Object>> EmpjProjectInfoList) {
        this.EmpjProjectInfoList = EmpjProjectInfoList;
    }
}
