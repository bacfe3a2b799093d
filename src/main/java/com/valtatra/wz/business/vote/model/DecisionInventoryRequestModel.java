/*
 * A request body asking for a decision's inventory by its table id. The constructor always sets
 * interfaceVersion to the same constant.
 */
package com.valtatra.wz.business.vote.model;

import java.io.Serializable;

public class DecisionInventoryRequestModel implements Serializable {
    /**
     * 方案表Id
     *
     * 必需
     */
    public long tableId;


    /**
     * 数据接口版本号
     * <p>
     * 必需
     */
    public long interfaceVersion;

    public DecisionInventoryRequestModel(long tableId) {
        this.tableId = tableId;
        this.interfaceVersion = 19000101;
    }
}
