/*
 * API result that adds the new record's numeric id, which is 0 when the response omits it.
 */
package com.valtatra.wz.business.personal.model.result;

import app.base.result.ApiResult;

/**
 * 添加租客/家庭成员返回结构体：新记录 id。
 */
public class PersonAddZkAndFaimalyData extends ApiResult {
    private long tableId;

    public long getTableId() {
        return tableId;
    }
}
