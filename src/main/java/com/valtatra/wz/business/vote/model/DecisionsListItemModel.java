/*
 * A serializable list entry for one decision: table id, picture, project and subject, type, vote
 * state and window, two visibility flags held as "0" or "1" text, the vote results, and the
 * owner's opinion code. The getters return fields as they are with no defaults, so any of them can
 * be null. Setters exist only for the two flags and the result list.
 */
package com.valtatra.wz.business.vote.model;

import java.io.Serializable;
import java.util.List;

public class DecisionsListItemModel implements Serializable {
    /**
     * 方案表ID
     * 必需
     */
    public long tableId;

    /**
     * 图片信息
     */
    public String pictureUrl;

    /**
     * 项目名称
     */
    public String projectName;

    /**
     * 表决事项主题
     */
    public String decisionSubject;

    /**
     * 1 业主大会；2 业主委员会；3 三方授权
     */
    public String decisionType;

    /**
     * 投票状态
     */
    public String voteState;

    /**
     * 是否参与公示：0 否(隐藏) 1 是(显示)
     */
    public String isReader;

    /**
     * Raw date text that getVoteStartDate returns unchanged, with none of the empty-string
     * handling the detail model applies.
     */
    public String voteStartDate;

    public String voteEndDate;

    /**
     * 投票结果列表
     */
    public List<VoteResultListData> voteResultList;

    /**
     *  0:隐藏 1:显示
     */
    public String hasExist;

    /**
     * Returned by its getter unchanged. DecisionsDetailRequestModel has a field of the same name,
     * filled from its constructor.
     */
    public String ownerVoteOpinCode;

    public String getOwnerVoteOpinCode() {
        return ownerVoteOpinCode;
    }

    public String getHasExist() {
        return hasExist;
    }

    public String getDecisionSubject() {
        return decisionSubject;
    }

    public String getDecisionType() {
        return decisionType;
    }

    public String getIsReader() {
        return isReader;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getProjectName() {
        return projectName;
    }

    public long getTableId() {
        return tableId;
    }

    public String getVoteEndDate() {
        return voteEndDate;
    }

    public String getVoteStartDate() {
        return voteStartDate;
    }

    public String getVoteState() {
        return voteState;
    }

    public List<VoteResultListData> getVoteResultList() {
        return voteResultList;
    }

    public void setHasExist(String hasExist) {
        this.hasExist = hasExist;
    }

    public void setIsReader(String isReader) {
        this.isReader = isReader;
    }

    public void setVoteResultList(List<VoteResultListData> voteResultList) {
        this.voteResultList = voteResultList;
    }
}
