/*
 * Result type that adds nothing to ApiResult, giving its call its own response class.
 */
package com.valtatra.wz.business.login.model;

import app.base.result.ApiResult;

public class ForgetPasswordModel extends ApiResult {
}
