/*
 * A request for one page of decisions filtered by type. The page number defaults to 1, and the
 * constructor replaces it with the caller's value and sets a fixed interfaceVersion.
 */
package com.valtatra.wz.business.vote.model;

import java.io.Serializable;

public class DecisionsRequestModel implements Serializable {
    /**
     * 当前页码
     */
    public int pageNumber = 1;

    /**
     * 数据接口版本号
     * <p>
     * 必需
     */
    public long interfaceVersion;

    /**
     *  type 0:全部 1:未完成
     */
    public String type;

    /**
     * The caller's page number replaces the default 1 without any check, so 0 or a negative value
     * is sent as given.
     */
    public DecisionsRequestModel(String type,int pageNumber) {
        this.type = type;
        this.pageNumber = pageNumber;
        this.interfaceVersion = 19000101;
    }
}
