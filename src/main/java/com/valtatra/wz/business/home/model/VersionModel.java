/*
 * Version check response: the int nowVersion and the nowVersionUrl string, both exposed through
 * getters only.
 */
package com.valtatra.wz.business.home.model;

import app.base.result.ApiResult;

/**
 * 版本更新的model
 *
 *
 */
public class VersionModel extends ApiResult{

    public int nowVersion;
    public String nowVersionUrl;

    public int getNowVersion() {
        return nowVersion;
    }

    public String getNowVersionUrl() {
        return nowVersionUrl;
    }

}
