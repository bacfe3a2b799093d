/*
 * Face check response type that adds no fields or methods to ApiResult.
 */
package com.valtatra.wz.business.vote.model;

import app.base.result.ApiResult;

public class FaceCheckModel extends ApiResult{
}
