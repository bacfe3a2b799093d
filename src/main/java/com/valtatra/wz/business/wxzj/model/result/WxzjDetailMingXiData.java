/*
 * Response to the single-transaction request, holding one TransactionDetailInfo on top of
 * ApiResult's fields.
 */
package com.valtatra.wz.business.wxzj.model.result;

import app.base.result.ApiResult;

import com.valtatra.wz.business.wxzj.model.TransactionDetailInfo;

public class WxzjDetailMingXiData extends ApiResult {
    /**
     * Field and type share a name; the getter returns null until the field is set.
     */
    public TransactionDetailInfo TransactionDetailInfo;

    public TransactionDetailInfo getTransactionDetailInfo() {
        return TransactionDetailInfo;
    }

    public void setTransactionDetailInfo(TransactionDetailInfo transactionDetailInfo) {
        TransactionDetailInfo = transactionDetailInfo;
    }
}
