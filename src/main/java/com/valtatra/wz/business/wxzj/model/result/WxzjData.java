/*
 * Paged result carrying a list of YezhuAccount on top of whatever PageResult holds.
 */
package com.valtatra.wz.business.wxzj.model.result;

import app.base.result.PageResult;

import com.valtatra.wz.business.wxzj.model.YezhuAccount;

import java.util.List;

public class WxzjData extends PageResult {
    /**
     * getAccHouseAccountList returns null until the setter or a deserializer fills it.
     */
    public List<YezhuAccount> AccHouseAccountList;

    public List<YezhuAccount> getAccHouseAccountList() {
        return AccHouseAccountList;
    }

    public void setAccHouseAccountList(List<YezhuAccount> accHouseAccountList) {
        AccHouseAccountList = accHouseAccountList;
    }
}
