/*
 * Questionnaire result returned as a QuestionnaireModel that holds a description and its exam
 * items. Each ExamsListItemModel carries the question's number, type, required flag, options and
 * topic, plus counters and agressUsers. InvestigationQuestionnaireReplyModel reuses the item type
 * and fills those through its batch setters.
 */
package com.valtatra.wz.business.vote.model;

import app.base.result.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class InvestigationResultModel extends ApiResult {

    /**
     * The getter returns it unchanged, so it is null when the reply carried none.
     */
    public QuestionnaireModel MtplQuestionnaireModel;

    public QuestionnaireModel getMtplQuestionnaireModel() {
        return MtplQuestionnaireModel;
    }

    public static class QuestionnaireModel {
        /**
         * An int here, while the request models in this package use a long tableId.
         */
        public int tableId;
        public String description;
        public List<ExamsListItemModel> examsList;

        public int getTableId() {
            return tableId;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Replaces a null examsList with a new empty list and stores it, so repeated calls return
         * the same instance and setTotalOptions can loop without a null check.
         */
        public List<ExamsListItemModel> getExamsList() {
            if (examsList == null) {
                examsList = new ArrayList<>();
            }
            return examsList;
        }

        /**
         * The total is copied into each non-null item at call time, so items added to the list
         * afterwards keep their own value.
         */
        public void setTotalOptions(int totalOptions) {
            List<ExamsListItemModel> temp = getExamsList();
            for (int i = 0; i < temp.size(); i++) {
                ExamsListItemModel model = temp.get(i);
                if (model == null) {
                    continue;
                }
                model.setTotalOptions(totalOptions);
            }
        }
    }

    public static class ExamsListItemModel {
        public List<String> agressUsers;
        /**
         * Item number; InvestigationQuestionnaireReplyModel looks up agressUsers by its text form.
         */
        public int no;
        /**
         * Types 0 and 1 receive agressUsers as a list, every other type as one wrapped value.
         */
        public int type;
        public int required;
        public int totalOptions;
        public int totalUsers;
        public int nochoisenum;
        public String nochoisenumPJ;
        public List<String> options;
        public String topic;

        public List<String> getAgressUsers() {
            return agressUsers;
        }

        public int getNo() {
            return no;
        }

        public int getNochoisenum() {
            return nochoisenum;
        }

        public String getNochoisenumPJ() {
            return nochoisenumPJ;
        }

        public List<String> getOptions() {
            return options;
        }

        public int getRequired() {
            return required;
        }

        public String getTopic() {
            return topic;
        }

        public int getTotalOptions() {
            return totalOptions;
        }

        public int getTotalUsers() {
            return totalUsers;
        }

        public int getType() {
            return type;
        }

        public void setAgressUsers(List<String> agressUsers) {
            this.agressUsers = agressUsers;
        }

        public void setNochoisenum(int nochoisenum) {
            this.nochoisenum = nochoisenum;
        }

        public void setNochoisenumPJ(String nochoisenumPJ) {
            this.nochoisenumPJ = nochoisenumPJ;
        }

        public void setTotalOptions(int totalOptions) {
            this.totalOptions = totalOptions;
        }

        public void setTotalUsers(int totalUsers) {
            this.totalUsers = totalUsers;
        }
    }

}
