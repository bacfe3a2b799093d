/*
 * A request body for one decision's detail, carrying its table id and an owner vote opinion code.
 * The constructor sets interfaceVersion to a fixed constant.
 */
package com.valtatra.wz.business.vote.model;

import java.io.Serializable;

public class DecisionsDetailRequestModel implements Serializable {
    /**
     * 方案表Id
     *
     * 必需
     */
    public long tableId;

    /**
     * The value is stored as given; the constructor does not check it, so null is kept.
     */
    public String ownerVoteOpinCode ;

    /**
     * 数据接口版本号
     * <p>
     * 必需
     */
    public long interfaceVersion;

    public DecisionsDetailRequestModel(long tableId, String ownerVoteOpinCode) {
        this.tableId = tableId;
        this.interfaceVersion =19000101;
        this.ownerVoteOpinCode = ownerVoteOpinCode;
    }
}
