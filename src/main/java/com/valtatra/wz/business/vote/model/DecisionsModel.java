/*
 * A paged response listing decisions, plus a web address.
 */
package com.valtatra.wz.business.vote.model;

import app.base.result.PageResult;

import java.util.ArrayList;
import java.util.List;

public class DecisionsModel extends PageResult {
    public List<DecisionsListItemModel> MtplOwnerVoteList;
    public String webUrl;

    public List<DecisionsListItemModel> getMtplOwnerVoteList() {
        // A null or empty list yields a fresh ArrayList, so callers never see null. Items added to
        // that empty list are not kept in the model.
        return MtplOwnerVoteList == null || MtplOwnerVoteList.isEmpty() ? new ArrayList<>() : MtplOwnerVoteList;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
