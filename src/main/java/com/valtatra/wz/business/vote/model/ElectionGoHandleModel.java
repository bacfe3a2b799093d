/*
 * Carries the reply to opening an owner vote: a result code and one OwnerVoteDataModel with the
 * vote's type, subject, item, start and end times, candidates, selectable options and files. Each
 * candidate is a CandiDataBean that holds personal and position details as strings, a selection
 * flag and two optional agreement proportions. All three classes are plain holders with public
 * fields and accessors. Getters return the stored objects themselves and setters store the given
 * ones, so lists are shared rather than copied. The nested classes are Serializable, while the
 * outer class takes the rest of its behaviour from ApiResult.
 */
package com.valtatra.wz.business.vote.model;

import app.base.result.ApiResult;

import java.io.Serializable;
import java.util.List;

public class ElectionGoHandleModel extends ApiResult {
    /**
     * The only vote payload; the class has a getter but no setter for it, so it is filled by
     * writing the public field and stays null until then.
     */
    public OwnerVoteDataModel MtplOwnerVoteModel;
    /**
     * Result code read by getCode and written by setCode; it is separate from the vote's own
     * eCode.
     */
    public String code;

    public String getCode() {
        return code;
    }

    public OwnerVoteDataModel getMtplOwnerVoteModel() {
        return MtplOwnerVoteModel;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * One vote's details; the dates are plain strings, so this class neither parses them nor
     * checks that voteStartDate comes before voteEndDate.
     */
    public static class OwnerVoteDataModel implements Serializable {
        //decisionType 业主大会议题  decisionSubject 投票主题  voteStartDate 开始时间  voteEndDate 结束时间  decisionItem 投票事项
        public String decisionType;
        public String decisionSubject;
        public String decisionItem;
        public String voteStartDate;
        public String voteEndDate;
        public String eCode;
        /**
         * Primitive long, so a vote whose id was never set reads 0 rather than null.
         */
        public long tableId;
        /**
         * No default list is created, so this stays null when no candidates were supplied.
         */
        public List<CandiDataBean> candidateList;
        /**
         * candidateNum and candidateMaxNum are stored apart from candidateList; nothing here keeps
         * candidateNum equal to the list size or at most candidateMaxNum, and both read 0 when
         * unset.
         */
        public int candidateNum;
        public int candidateMaxNum;
        /**
         * Selectable options as plain strings, null until set.
         */
        public List<String> selectionList;
        public List<FileListBean> fileList;

        /**
         * Returns the stored list itself, so a caller that adds or removes candidates changes this
         * model too.
         */
        public List<CandiDataBean> getCandidateList() {
            return candidateList;
        }

        public int getCandidateMaxNum() {
            return candidateMaxNum;
        }

        public int getCandidateNum() {
            return candidateNum;
        }

        public String getDecisionItem() {
            return decisionItem;
        }

        public String getDecisionSubject() {
            return decisionSubject;
        }

        public String getDecisionType() {
            return decisionType;
        }

        public List<FileListBean> getFileList() {
            return fileList;
        }

        public List<String> getSelectionList() {
            return selectionList;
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

        /**
         * The accessor names keep the field's lowercase e after get and set.
         */
        public String geteCode() {
            return eCode;
        }

        public void setCandidateList(List<CandiDataBean> candidateList) {
            this.candidateList = candidateList;
        }

        public void setCandidateMaxNum(int candidateMaxNum) {
            this.candidateMaxNum = candidateMaxNum;
        }

        public void setCandidateNum(int candidateNum) {
            this.candidateNum = candidateNum;
        }

        public void setDecisionItem(String decisionItem) {
            this.decisionItem = decisionItem;
        }

        public void setDecisionSubject(String decisionSubject) {
            this.decisionSubject = decisionSubject;
        }

        public void setDecisionType(String decisionType) {
            this.decisionType = decisionType;
        }

        public void setFileList(List<FileListBean> fileList) {
            this.fileList = fileList;
        }

        public void setSelectionList(List<String> selectionList) {
            this.selectionList = selectionList;
        }

        public void setTableId(long tableId) {
            this.tableId = tableId;
        }

        public void setVoteEndDate(String voteEndDate) {
            this.voteEndDate = voteEndDate;
        }

        public void setVoteStartDate(String voteStartDate) {
            this.voteStartDate = voteStartDate;
        }

        public void seteCode(String eCode) {
            this.eCode = eCode;
        }
    }

    /**
     * One candidate; every personal detail, birthday included, is a string in whatever format it
     * was supplied.
     */
    public static class CandiDataBean implements Serializable{

        public String headPath;
        public String candidateName;
        public String position;
        public String politicalStatus;
        public String constructionNo;
        public String roomId;
        public String gender;
        public String birthday;
        public String partyMemberRelations;
        public String company;
        public String candidatePosition;
        public String remark;
        /**
         * Selection flag held as a string that starts as 0, so an unmarked candidate reads 0
         * instead of null and any test must compare strings.
         */
        public String isChecked = "0";//是否递补选中
        public String peopleType;
        public String code;//项目编号
        /**
         * agreeProportion and agreeAreaProportion are boxed Doubles that stay null when absent;
         * unboxing a null one into a double throws NullPointerException.
         */
        public Double agreeProportion;
        public Double agreeAreaProportion;

        public Double getAgreeAreaProportion() {
            return agreeAreaProportion;
        }

        public Double getAgreeProportion() {
            return agreeProportion;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Reads candidateFileList, which is declared further down after the setters; where a field
         * sits in the class body does not matter to the methods that use it.
         */
        public List<FileListBean> getCandidateFileList() {
            return candidateFileList;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCandidateName() {
            return candidateName;
        }

        public String getCandidatePosition() {
            return candidatePosition;
        }

        public String getCompany() {
            return company;
        }

        public String getConstructionNo() {
            return constructionNo;
        }

        public String getGender() {
            return gender;
        }

        public String getHeadPath() {
            return headPath;
        }

        public String getIsChecked() {
            return isChecked;
        }

        public String getPartyMemberRelations() {
            return partyMemberRelations;
        }

        public String getPoliticalStatus() {
            return politicalStatus;
        }

        public String getPeopleType() {
            return peopleType;
        }

        public String getPosition() {
            return position;
        }

        public String getRemark() {
            return remark;
        }

        public String getRoomId() {
            return roomId;
        }

        /**
         * Reads 0 when tableId was never set, since it is a primitive long.
         */
        public long getTableId() {
            return tableId;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCandidateName(String candidateName) {
            this.candidateName = candidateName;
        }

        public void setCandidatePosition(String candidatePosition) {
            this.candidatePosition = candidatePosition;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setConstructionNo(String constructionNo) {
            this.constructionNo = constructionNo;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHeadPath(String headPath) {
            this.headPath = headPath;
        }

        public void setIsChecked(String isChecked) {
            this.isChecked = isChecked;
        }

        public void setPartyMemberRelations(String partyMemberRelations) {
            this.partyMemberRelations = partyMemberRelations;
        }

        public void setPoliticalStatus(String politicalStatus) {
            this.politicalStatus = politicalStatus;
        }

        public void setPeopleType(String peopleType) {
            this.peopleType = peopleType;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setTableId(long tableId) {
            this.tableId = tableId;
        }

        public void setAgreeProportion(Double agreeProportion) {
            this.agreeProportion = agreeProportion;
        }

        public void setAgreeAreaProportion(Double agreeAreaProportion) {
            this.agreeAreaProportion = agreeAreaProportion;
        }

        public void setCandidateFileList(List<FileListBean> candidateFileList) {
            this.candidateFileList = candidateFileList;
        }

        public long tableId;
        public List<FileListBean> candidateFileList;

        /**
         * Lists every field except code; a null string prints inside its quotes, e.g.
         * headPath='null', and candidateFileList prints through its own toString, or as null.
         */
        @Override
        public String toString() {
            return "CandiDataBean{" +
                    "tableId=" + tableId +
                    ", headPath='" + headPath + '\'' +
                    ", candidateName='" + candidateName + '\'' +
                    ", position='" + position + '\'' +
                    ", politicalStatus='" + politicalStatus + '\'' +
                    ", constructionNo='" + constructionNo + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", gender='" + gender + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", partyMemberRelations='" + partyMemberRelations + '\'' +
                    ", company='" + company + '\'' +
                    ", candidatePosition='" + candidatePosition + '\'' +
                    ", remark='" + remark + '\'' +
                    ", isChecked='" + isChecked + '\'' +
                    ", candidateFileList=" + candidateFileList +
                    ", peopleType='" + peopleType + '\'' +
                    ", agreeProportion=" + agreeProportion +
                    ", agreeAreaProportion=" + agreeAreaProportion +
                    '}';
        }
    }


}
