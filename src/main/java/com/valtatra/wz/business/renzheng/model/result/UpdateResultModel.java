package com.valtatra.wz.business.renzheng.model.result;

import app.base.result.ApiResult;

/**
 * ApiResult subtype that adds one headPicture string, which is null until set through the setter
 * or the public field.
 */
public class UpdateResultModel extends ApiResult {

    public String headPicture;

    public String getHeadPicture() {
        return headPicture;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }
}
