/*
 * An API response holding the inventory rows and an overall average. The average's text form is
 * rounded to four decimals by the same half-down BigDecimal rule used for each row's average.
 */
package com.valtatra.wz.business.vote.model;

import app.base.result.ApiResult;

import java.math.BigDecimal;
import java.util.List;

public class DecisionInventoryModel extends ApiResult {
    /**
     * 交费员
     */
    public List<DecisionInventoryListItemModel> VoteListModel;

    /**
     * 平均值
     */
    public double AVGAMONUT ;

    /**
     * For example, an average of 0.03125 reads "0.0312" and 3 reads "3.0000".
     */
    public String getAveragecost() {
        BigDecimal b = new BigDecimal(AVGAMONUT);
        String averageAmount =  b.setScale(4, BigDecimal.ROUND_HALF_DOWN).toString();
        return averageAmount;
    }

    /**
     * Returns the field itself, which is null unless a list was set.
     */
    public List<DecisionInventoryListItemModel> getVoteListModel() {
        return VoteListModel;
    }

    public void setAVGAMONUT(double AVGAMONUT) {
        this.AVGAMONUT = AVGAMONUT;
    }
}
