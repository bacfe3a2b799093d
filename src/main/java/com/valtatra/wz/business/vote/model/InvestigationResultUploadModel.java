/*
 * Upload body for a filled-in questionnaire. The constructor sets tableId and the fixed interface
 * version, and setters then add a signature picture, project, room and one ExamItemModel for each
 * answered question.
 */
package com.valtatra.wz.business.vote.model;

import java.io.Serializable;
import java.util.List;

public class InvestigationResultUploadModel implements Serializable {

    public InvestigationResultUploadModel(long tableId) {
        this.tableId = tableId;
        this.interfaceVersion=19000101L;
    }

    /**
     * 接口版本
     */
    public long interfaceVersion;
    public long tableId;
    /**
     * Each item repeats the question's topic, type, options and required flag and records the
     * answer in replyOptions, replyOptionsZW, replyText or replySatisfaction; which of them apply
     * is not decided here.
     */
    public static class ExamItemModel implements Serializable{
        public String topic;
        public int type;
        public List<String> options;
        public int required;
        public List<String> replyOptions;
        public List<String> replyOptionsZW;
        public String replyText;

        /**
         * Primitive int, so an unset satisfaction reads 0 rather than null.
         */
        public int replySatisfaction;//满意度
        public int no;//序号

        public void setNo(int no) {
            this.no = no;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }

        public void setReplyOptions(List<String> replyOptions) {
            this.replyOptions = replyOptions;
        }

        public void setReplyOptionsZW(List<String> replyOptionsZW) {
            this.replyOptionsZW = replyOptionsZW;
        }

        public void setReplySatisfaction(int replySatisfaction) {
            this.replySatisfaction = replySatisfaction;
        }

        public void setReplyText(String replyText) {
            this.replyText = replyText;
        }

        public void setRequired(int required) {
            this.required = required;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
    public String signPicture;
    public String projectCode;
    public String roomNo;
    /**
     * Null until setExams is called; the setter stores the caller's list itself, so later changes
     * to that list show here.
     */
    public List<ExamItemModel> exams;

    public String getProjectCode() {
        return projectCode;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getSignPicture() {
        return signPicture;
    }

    public void setExams(List<ExamItemModel> exams) {
        this.exams = exams;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setSignPicture(String signPicture) {
        this.signPicture = signPicture;
    }
}
