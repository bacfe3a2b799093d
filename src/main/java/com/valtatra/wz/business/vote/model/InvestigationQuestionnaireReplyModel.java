/*
 * Answer sheet for a questionnaire: a list of exam items of the type defined in
 * InvestigationResultModel, a map tj and a valid user count. The three batch setters walk
 * mtplExams in order, skip null entries and write one value into each item. getMtplExams returns
 * the field as it is, so each batch setter throws NullPointerException when mtplExams is null.
 */
package com.valtatra.wz.business.vote.model;

import app.base.result.ApiResult;
import app.util.AppUtils;

import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问卷调查 答卷 Model
 */
public class InvestigationQuestionnaireReplyModel extends ApiResult {
    public List<InvestigationResultModel.ExamsListItemModel> mtplExams;
    public Map<String, Object> tj;//agressUsers
    public int validUser;//有效人数

    public List<InvestigationResultModel.ExamsListItemModel> getMtplExams() {
        return mtplExams;
    }

    public Map<String, Object> getTj() {
        // Gives a new empty map when tj is null; that map is not stored, so anything written into
        // it is lost.
        return tj == null ? new HashMap<>() : tj;
    }

    public int getValidUser() {
        return validUser;
    }

    public void setTotalUsers(int totalUsers) {
        List<InvestigationResultModel.ExamsListItemModel> temp = getMtplExams();
        for (int i = 0; i < temp.size(); i++) {
            InvestigationResultModel.ExamsListItemModel model = temp.get(i);
            if (model == null) {
                continue;
            }
            model.setTotalUsers(totalUsers);
        }
    }

    public void setTotalOptions(int totalOptions) {
        List<InvestigationResultModel.ExamsListItemModel> temp = getMtplExams();
        for (int i = 0; i < temp.size(); i++) {
            InvestigationResultModel.ExamsListItemModel model = temp.get(i);
            if (model == null) {
                continue;
            }
            model.setTotalOptions(totalOptions);
        }
    }

    /**
     * agressUsers must be non-null once any non-null item exists, since it is read for each such
     * item.
     */
    public void setAgressUsers(Map<String, Object> agressUsers) {
        List<InvestigationResultModel.ExamsListItemModel> temp = getMtplExams();
        for (int i = 0; i < temp.size(); i++) {
            InvestigationResultModel.ExamsListItemModel model = temp.get(i);
            if (model == null) {
                continue;
            }
            // Keys are the item number as text, e.g. item 3 looks up "3"; items without an entry
            // keep their previous agressUsers.
            Object ups = agressUsers.get(String.valueOf(model.getNo()));
            if (ups == null) {
                continue;
            }
            // choice questions (type 0 and 1) carry a list of users, the others a single value
            if (model.getType() == 0 || model.getType() == 1) {
                // Writes the value back out as JSON and parses it as List<String>, so a
                // generically parsed list becomes typed strings.
                List<String> ull = AppUtils.getGson().fromJson(AppUtils.getGson().toJson(ups), new TypeToken<List<String>>() {
                }.getType());
                model.setAgressUsers(ull);
            } else {
                // Wraps the value's text form in a one-element list, which is immutable, so a
                // later add on it throws UnsupportedOperationException.
                model.setAgressUsers(Collections.singletonList(String.valueOf(ups)));
            }
        }
    }
}
