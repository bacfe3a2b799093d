/*
 * Page result listing houses, each a QuestionHouseList entry that gives the address, project code
 * and name, room number, picture, user role and an examine count.
 */
package com.valtatra.wz.business.vote.model;

import app.base.result.PageResult;

import java.util.List;

public class IncestigationRateHouseModel extends PageResult {
    /**
     * The field and its element type share the name QuestionHouseList; Java keeps field and type
     * names apart, so the generic argument still resolves to the nested class.
     */
    public List<QuestionHouseList> QuestionHouseList;

    /**
     * Returns the stored list unchanged, possibly null; unlike the list getters in ElectionModel
     * and InvestigationModel, it creates no empty default.
     */
    public List<QuestionHouseList> getQuestionHouseList() {
        return QuestionHouseList;
    }

    public void setQuestionHouseList(List<QuestionHouseList> questionHouseLists) {
        this.QuestionHouseList = questionHouseLists;
    }

    /**
     * Unlike most nested holders in this package, this entry class does not implement
     * Serializable.
     */
    public static class QuestionHouseList {
        public String address;
        /**
         * Primitive int, so an entry without a count reads 0.
         */
        public int examineNum;
        public String projectCode;
        public String pictureUrl;
        public String projectName;
        public String roomNo;
        public String userRole;

        public String getAddress() {
            return address;
        }

        public int getExamineNum() {
            return examineNum;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public String getUserRole() {
            return userRole;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setExamineNum(int examineNum) {
            this.examineNum = examineNum;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public void setUserRole(String userRole) {
            this.userRole = userRole;
        }
    }
}
