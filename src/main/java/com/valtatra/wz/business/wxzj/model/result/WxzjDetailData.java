/*
 * Response to the account list request: one AccHouseAccountInfo summary plus the TransactionDetail
 * rows, on top of ApiResult's fields.
 */
package com.valtatra.wz.business.wxzj.model.result;

import app.base.result.ApiResult;

import com.valtatra.wz.business.wxzj.model.AccHouseAccountInfo;
import com.valtatra.wz.business.wxzj.model.TransactionDetail;

import java.util.List;

public class WxzjDetailData extends ApiResult {
    /**
     * The field shares its simple name with its type. The accessors below spell the type fully
     * qualified, and both name the imported class.
     */
    public AccHouseAccountInfo AccHouseAccountInfo;
    public List<TransactionDetail> TransactionDetailList;

    public com.valtatra.wz.business.wxzj.model.AccHouseAccountInfo getAccHouseAccountInfo() {
        return AccHouseAccountInfo;
    }

    public List<TransactionDetail> getTransactionDetailList() {
        return TransactionDetailList;
    }

    public void setAccHouseAccountInfo(com.valtatra.wz.business.wxzj.model.AccHouseAccountInfo accHouseAccountInfo) {
        AccHouseAccountInfo = accHouseAccountInfo;
    }

    public void setTransactionDetailList(List<TransactionDetail> transactionDetailList) {
        TransactionDetailList = transactionDetailList;
    }
}
