package com.valtatra.wz.business.home.model;

import app.base.result.ApiResult;

/**
 * 法人资料
 *
 */
public class LegalPersonBean extends ApiResult{
}
