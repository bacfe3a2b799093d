/*
 * Request body for submitting an owner's vote. The caller builds it with the no-argument
 * constructor, then sets signature, result, flow status code and table id through the setters
 * before it is sent.
 */
package com.valtatra.wz.business.vote.model;

import java.io.Serializable;

public class VoteSubmitRequestModel implements Serializable {

    public long interfaceVersion;

    public String autograph;
    public String voteResult;

    public String ownerVoteOpinCode;
    public long tableId;

    /**
     * Seeds the interface version with a fixed value, which setInterfaceVersion can override.
     */
    public VoteSubmitRequestModel() {
        interfaceVersion = 19000101L;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setOwnerVoteOpinCode(String ownerVoteOpinCode) {
        this.ownerVoteOpinCode = ownerVoteOpinCode;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public void setVoteResult(String voteResult) {
        this.voteResult = voteResult;
    }
}
