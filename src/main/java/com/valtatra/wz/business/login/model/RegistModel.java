/*
 * Subclass of ApiResult with no members of its own, used as a separate response type.
 */
package com.valtatra.wz.business.login.model;

import app.base.result.ApiResult;

public class RegistModel extends ApiResult {
}
