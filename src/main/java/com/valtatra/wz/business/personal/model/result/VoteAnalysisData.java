/*
 * Holds a vote tally in agree, disagree, not-voted and waiver groups plus totals. The head counts
 * are ints and the matching areas are strings. No method sums or checks them.
 */
package com.valtatra.wz.business.personal.model.result;

import app.base.result.ApiResult;

public class VoteAnalysisData extends ApiResult {

    /**
     * Areas are strings, so summing or comparing them needs parsing first; a value such as 120.50
     * stays as text with its formatting.
     */
    public String agreeArea;
    public String disagreeArea;
    public String notVoteArea;
    public String waiverArea;
    /**
     * total and actualTotal are separate fields, so the four group counts need not add up to
     * either. For example, agree 5, disagree 2, notVote 3 and waiver 0 can sit beside a total of
     * 12.
     */
    public int total;
    public int agree;
    public int disagree;
    public int notVote;
    public int waiver;
    public int actualTotal;
    public String totalArea;

    public String getAgreeArea() {
        return agreeArea;
    }

    public void setAgreeArea(String agreeArea) {
        this.agreeArea = agreeArea;
    }

    public String getDisagreeArea() {
        return disagreeArea;
    }

    public void setDisagreeArea(String disagreeArea) {
        this.disagreeArea = disagreeArea;
    }

    public String getNotVoteArea() {
        return notVoteArea;
    }

    public void setNotVoteArea(String notVoteArea) {
        this.notVoteArea = notVoteArea;
    }

    public String getWaiverArea() {
        return waiverArea;
    }

    public void setWaiverArea(String waiverArea) {
        this.waiverArea = waiverArea;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getAgree() {
        return agree;
    }

    public void setAgree(int agree) {
        this.agree = agree;
    }

    public int getDisagree() {
        return disagree;
    }

    public void setDisagree(int disagree) {
        this.disagree = disagree;
    }

    public int getNotVote() {
        return notVote;
    }

    public void setNotVote(int notVote) {
        this.notVote = notVote;
    }

    public int getWaiver() {
        return waiver;
    }

    public void setWaiver(int waiver) {
        this.waiver = waiver;
    }

    public int getActualTotal() {
        return actualTotal;
    }

    public void setActualTotal(int actualTotal) {
        this.actualTotal = actualTotal;
    }

    public String getTotalArea() {
        return totalArea;
    }

    public void setTotalArea(String totalArea) {
        this.totalArea = totalArea;
    }
}
