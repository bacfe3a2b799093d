package com.valtatra.wz.business.renzheng.model.result;

import app.base.result.ApiResult;

import java.util.List;

/**
 * Extends ApiResult with a list of strings, SmParameterList, reached through a getter and a
 * setter; the list stays null until assigned.
 */
public class NationalData extends ApiResult {

    public List<String> SmParameterList;

    public List<String> getSmParameterList() {
        return SmParameterList;
    }

    public void setSmParameterList(List<String> SmParameterList) {
        this.SmParameterList = SmParameterList;
    }
}
