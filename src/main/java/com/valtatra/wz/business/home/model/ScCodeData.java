/*
 * API result that adds one field to ApiResult: the code's colour as text.
 */
package com.valtatra.wz.business.home.model;

import app.base.result.ApiResult;

/**
 * 生成二维码返回结构体：二维码颜色。
 */
public class ScCodeData extends ApiResult {
    private String color;    // 颜色

    public String getColor() {
        return color;
    }
}
