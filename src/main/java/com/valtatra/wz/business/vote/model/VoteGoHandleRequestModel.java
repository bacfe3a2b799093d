/*
 * Carries the table id and flow status code that pick the vote to load, plus an interface version
 * that the constructor fixes.
 */
package com.valtatra.wz.business.vote.model;

import java.io.Serializable;

public class VoteGoHandleRequestModel implements Serializable {
    public long interfaceVersion;

    public long tableId;//表id
    public String ownerVoteOpinCode;//	投票流程状态

    public VoteGoHandleRequestModel(long tableId, String ownerVoteOpinCode) {
        this.tableId = tableId;
        this.ownerVoteOpinCode = ownerVoteOpinCode;
        interfaceVersion = 19000101L;
    }

}
