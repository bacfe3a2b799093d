/*
 * Holds the server reply for opening the owner vote page: the reply carries one vote record, and
 * that record may carry the owner's own answer and signature. Callers get the record through
 * getMtplOwnerVoteModel and then read it through its getters. Those getters fall back to defaults
 * when the nested answer is absent.
 */
package com.valtatra.wz.business.vote.model;

import android.text.TextUtils;

import app.base.result.ApiResult;

// 进入业主投票页面 返回的Model数据
public class VoteGoHandleModel extends ApiResult {

    public OwnerVoteDataModel MtplOwnerVoteModel;

    public OwnerVoteDataModel getMtplOwnerVoteModel() {
        return MtplOwnerVoteModel;
    }

    public static class OwnerVoteDataModel {
        public ObligeeAppDataModel VoteObligeeAppModel;
        public long tableId;//表id
        public String ownerVoteOpinCode;//	投票流程状态
        public String decisionSubject;//	投票议题标题
        public String decisionItem;//	投票项目


        public String getDecisionItem() {
            return decisionItem;
        }

        /**
         * Parses the nested answer's result text as an int. When the nested model is missing, or
         * the text is null or empty, it returns 3. A non-numeric text makes Integer.valueOf throw
         * NumberFormatException.
         */
        public int getVoteResult() {
            if(VoteObligeeAppModel != null && !TextUtils.isEmpty(VoteObligeeAppModel.getVoteResult())){
                return Integer.valueOf(VoteObligeeAppModel.getVoteResult());
            }else{
                return 3;
            }
        }

        // 去掉签字数据中的 "//9k=" 片段
        public String getAutograph() {
            if (VoteObligeeAppModel != null && VoteObligeeAppModel.autograph != null) {
                return VoteObligeeAppModel.autograph.replaceAll("//9k=", "");
            }
            // Returns an empty string, never null, when there is no nested answer or no signature.
            return "";
        }

        public String getDecisionSubject() {
            return decisionSubject;
        }

        public String getOwnerVoteOpinCode() {
            return ownerVoteOpinCode;
        }

        public long getTableId() {
            return tableId;
        }
    }

    public static class ObligeeAppDataModel {
        public String voteResult;//投票结果
        public String autograph;// 签字

        public String getAutograph() {
            return autograph;
        }

        public String getVoteResult() {
            return voteResult;
        }
    }


}
