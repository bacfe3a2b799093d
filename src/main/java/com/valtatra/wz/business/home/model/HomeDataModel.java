/*
 * Home-page response extending ApiResult: three counters (items to examine, messages, owners'
 * committee votes), the policy records shown on the home page, and RollPage entries for the
 * scrolling home page. The int counters read 0 until set, and the list getters return the stored
 * reference, which is null if never assigned.
 */
package com.valtatra.wz.business.home.model;

import app.base.result.ApiResult;

import java.util.List;

/**
 * 首页的data
 *
 */
public class HomeDataModel extends ApiResult {

    //审核数量
    public int examineNum;
    //消息数量
    public int messageNum;
    //业委会票数
    public int ownerVoteNum;
    //政策法律的list
    public List<Policy> SmPolicyRecordList;


    /**
     * Each entry exposes only a link through RollPage.getTheLink.
     */
    public List<RollPage> SmAttachmentsList;



    public int getExamineNum() {
        return examineNum;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public int getOwnerVoteNum() {
        return ownerVoteNum;
    }

    public List<RollPage> getSmAttachmentsList() {
        return SmAttachmentsList;
    }

    public List<Policy> getSmPolicyRecordList() {
        return SmPolicyRecordList;
    }

    public void setExamineNum(int examineNum) {
        this.examineNum = examineNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public void setOwnerVoteNum(int ownerVoteNum) {
        this.ownerVoteNum = ownerVoteNum;
    }

    public void setSmAttachmentsList(List<RollPage> smAttachmentsList) {
        SmAttachmentsList = smAttachmentsList;
    }

    public void setSmPolicyRecordList(List<Policy> smPolicyRecordList) {
        SmPolicyRecordList = smPolicyRecordList;
    }
}
