/*
 * An API response wrapping the detail of one decision: subject, reason, type, two file lists, a
 * cost breakdown, totals, links and the voting window. Most getters pass fields through, but a few
 * shape text for display: an empty area sum reads "0", a zero total reads "0", and the vote dates
 * go through a helper that turns null into an empty string. StringToDate is a static parsing
 * helper that needs no instance.
 */
package com.valtatra.wz.business.vote.model;

import android.text.TextUtils;

import app.base.result.ApiResult;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DecisionsDetailModel extends ApiResult {

    /**
     * Null unless the detail object was set.
     */
    public OwnerVoteModel MtplOwnerVoteModel;

    public OwnerVoteModel getMtplOwnerVoteModel() {
        return MtplOwnerVoteModel;
    }

    /**
     * Serializable detail of one decision. getAreaSum, getTotalSum and the two vote date getters
     * never return null, while the list getters return their fields as they are.
     */
    public static class OwnerVoteModel implements Serializable{
        /**
         * 方案表ID
         */
        public long tableId;

        /**
         * 事项主题
         */
        public String decisionSubject;

        /**
         * 事项事由
         */
        public String decisionItem;
        /**
         * 事项类型 业主大会:1 业主委员会:2  三方授权:3
         */
        public String decisionType;
        /**
         * 相关文件列表
         */
        public List<FileListBean> fileList;
        /**
         * 公示文件列表
         */
        public List<FileListBean> publicityList;

        /**
         * 专有面积合计(可空)
         */
        public String areaSum;
        /**
         * 业委会房屋总数 (可空)
         */
        public int houseNumSum;
        /**
         * 费用构成
         */
        public List<CostMakeUpBean> costMakeUp;

        /**
         * 合计
         */
        public double totalSum;

        /**
         * 预决算表选择类型 （1:标准预决算 2:难点预决算）
         */
        public int ruleType;

        public String planUrl;

        /**
         * 清册系统地址
         */
        public String inventoryUrl;

        public String publicityUrl;

        public int totalNum;


        /**
         * eCode
         */
        public String eCode;


        /**
         * Raw text as received. Read it through getVoteStartDate for the form that never returns
         * null.
         */
        public String voteStartDate;

        public String voteEndDate;

        /**
         * Parses text laid out as "yyyy-MM-dd HH:mm:ss". If parsing fails, it prints the stack
         * trace and returns the current time taken at the start of the method. Only ParseException
         * is caught, so null text still ends in the NullPointerException thrown by parse.
         */
        public static Date StringToDate(String time){
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            try {
                date = simpleDateFormat.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date;

        }

        /**
         * Returns "" when the text ends up null or empty, and otherwise the text. Any exception
         * thrown in the formatting step is swallowed by the empty catch.
         */
        private String getDate(String originDate){


            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                originDate = format.format(originDate);
            } catch (Exception e) {
            }

            if (TextUtils.isEmpty(originDate)) {
                return "";
            } else {
                return originDate;
            }

        }


        public List<CostMakeUpBean> getCostMakeUp() {
            return costMakeUp;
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

        /**
         * Null or empty text reads "0". For example, "" becomes "0", while "120.5" comes back
         * unchanged.
         */
        public String getAreaSum() {
            if (TextUtils.isEmpty(areaSum)){
                return String.valueOf(0);
            }
            return areaSum;
        }

        public int getHouseNumSum() {
            return houseNumSum;
        }



        /**
         * Zero, including negative zero, reads "0" rather than the Double text "0.0". Any other
         * value uses Double text, so 12.5 gives "12.5" and 100 gives "100.0". A NaN makes the
         * BigDecimal constructor throw NumberFormatException.
         */
        public String getTotalSum() {
            BigDecimal decimal = new BigDecimal(totalSum);
            boolean b =  decimal.compareTo(new BigDecimal(0.0)) == 0 ;
            if(b){
                return String.valueOf(0);
            }
            return String.valueOf(totalSum);
        }

        public int getRuleType() {
            return ruleType;
        }

        public String getPlanUrl() {
            return planUrl;
        }

        public String getInventoryUrl() {
            return inventoryUrl;
        }

        public String getPublicityUrl() {
            return publicityUrl;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public String geteCode() {
            return eCode;
        }

        /**
         * Both vote dates go through getDate, so a null date comes back as "".
         */
        public String getVoteStartDate() {
            return getDate(voteStartDate);
        }

        public String getVoteEndDate() {
            return getDate(voteEndDate);
        }

        public long getTableId() {
            return tableId;
        }

        public List<FileListBean> getPublicityList() {
            return publicityList;
        }

        public void setCostMakeUp(List<CostMakeUpBean> costMakeUp) {
            this.costMakeUp = costMakeUp;
        }

        public void setFileList(List<FileListBean> fileList) {
            this.fileList = fileList;
        }

        public void setPublicityList(List<FileListBean> publicityList) {
            this.publicityList = publicityList;
        }

        public void setRuleType(int ruleType) {
            this.ruleType = ruleType;
        }
    }

}
