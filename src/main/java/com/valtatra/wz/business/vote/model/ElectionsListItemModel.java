/*
 * Describes one row of the owner vote list, with every status and date held as a string, so no
 * date or state checking happens here.
 */
package com.valtatra.wz.business.vote.model;

import java.io.Serializable;

/**
 * tableId		数据表Id
 voteStartDate		开始日期
 voteEndDate		结束日期
 voteState		业主大会状态(已过期、进行中、未开始)
 voteBusiState 		投票状态0.无状态1.按时签到 2.进行选举 3首次提交 4二次提交 5.异常 6 抓取不到数据
 ownerVoteOpinCode  	业主会议编码
 decisionType		业委会选举大会
 decisionSubject		投票主题
 projectName		小区名字
 pictureUrl		小区图片的URL路径
 */
public class ElectionsListItemModel implements Serializable {
    public String decisionSubject;
    public String decisionType;
    /**
     * Not listed in the field notes above; it and voteBusiState are the only fields with setters,
     * so every other value is set by writing the public fields.
     */
    public String isReader;
    public String ownerVoteOpinCode;
    public String pictureUrl;
    public String projectName;
    /**
     * Primitive long, so a row without an id reads 0 rather than null.
     */
    public long tableId;
    /**
     * Held as a string, so the numbered states listed above arrive as text such as 3 and must be
     * compared as strings, not ints.
     */
    public String voteBusiState;
    public String voteEndDate;
    public String voteStartDate;
    public String voteState;

    public String getDecisionSubject() {
        return decisionSubject;
    }

    public String getDecisionType() {
        return decisionType;
    }

    public String getIsReader() {
        return isReader;
    }

    public String getOwnerVoteOpinCode() {
        return ownerVoteOpinCode;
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

    public String getVoteBusiState() {
        return voteBusiState;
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

    public void setIsReader(String isReader) {
        this.isReader = isReader;
    }

    public void setVoteBusiState(String voteBusiState) {
        this.voteBusiState = voteBusiState;
    }
}
