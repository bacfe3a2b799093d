/*
 * Serializable row for one cast vote: when it was cast, the opinion given and who cast it. All
 * three are kept as plain strings, with no parsing or checks.
 */
package com.valtatra.wz.business.vote.model;

import java.io.Serializable;

public class VoteResultListData implements Serializable {
    public String voteDateTime; //	投票时间
    public String voteOpin; //	投票意见
    public String votePerson; //	投票人

    /**
     * Stores the three values as given. Null is accepted and comes back unchanged from the
     * getters.
     */
    public VoteResultListData(String voteDateTime, String voteOpin, String votePerson) {
        this.voteDateTime = voteDateTime;
        this.voteOpin = voteOpin;
        this.votePerson = votePerson;
    }

    public String getVoteDateTime() {
        return voteDateTime;
    }

    public String getVoteOpin() {
        return voteOpin;
    }

    public String getVotePerson() {
        return votePerson;
    }

    public void setVoteDateTime(String voteDateTime) {
        this.voteDateTime = voteDateTime;
    }

    public void setVoteOpin(String voteOpin) {
        this.voteOpin = voteOpin;
    }

    public void setVotePerson(String votePerson) {
        this.votePerson = votePerson;
    }
}
