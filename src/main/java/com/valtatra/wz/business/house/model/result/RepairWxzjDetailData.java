/*
 * Extends ApiResult with one RepairWxzjDetail record, stored and returned by reference through the
 * accessors and null until set.
 */
package com.valtatra.wz.business.house.model.result;

import app.base.result.ApiResult;

import com.valtatra.wz.business.house.model.RepairWxzjDetail;

public class RepairWxzjDetailData extends ApiResult {
	public RepairWxzjDetail MtplRecordApplyInfo;

	public RepairWxzjDetail getMtplRecordApplyInfo() {
		return MtplRecordApplyInfo;
	}

	public void setMtplRecordApplyInfo(RepairWxzjDetail mtplRecordApplyInfo) {
		MtplRecordApplyInfo = mtplRecordApplyInfo;
	}
}
