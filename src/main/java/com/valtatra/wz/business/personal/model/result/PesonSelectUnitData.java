/*
 * Returns unit entries as untyped maps in a list; any key may be absent, and Map.get then yields
 * null.
 */
package com.valtatra.wz.business.personal.model.result;

import app.base.result.ApiResult;

import java.util.List;
import java.util.Map;

public class PesonSelectUnitData extends ApiResult {

    public List<Map<String, Object>> EmpjUnitInfoList;

    public List<Map<String, Object>> getEmpjUnitInfoList() {
        return EmpjUnitInfoList;
    }

    public void setEmpjUnitInfoList(List<Map<String, Object>> EmpjUnitInfoList) {
        this.EmpjUnitInfoList = EmpjUnitInfoList;
    }

}
