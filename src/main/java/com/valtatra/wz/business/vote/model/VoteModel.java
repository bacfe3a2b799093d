/*
 * Reply holding three counts: items awaiting review, owner votes and committee members. Only the
 * member count has a setter, so the other two change only through their public fields.
 */
package com.valtatra.wz.business.vote.model;

import app.base.result.ApiResult;

public class VoteModel extends ApiResult {

    public int examineNum;//待审核数量
    public int ownerVoteNum;//业主投票的数量
    public int electionNum;//业委会委员数量

    public int getElectionNum() {
        return electionNum;
    }

    public int getExamineNum() {
        return examineNum;
    }

    public int getOwnerVoteNum() {
        return ownerVoteNum;
    }

    public void setElectionNum(int electionNum) {
        this.electionNum = electionNum;
    }
}
