/*
 * Page result holding the owner vote list; its getter never returns null and turns a missing or
 * empty list into a new empty ArrayList.
 */
package com.valtatra.wz.business.vote.model;

import app.base.result.PageResult;

import java.util.ArrayList;
import java.util.List;

public class ElectionModel extends PageResult {
    public List<ElectionsListItemModel> MtplOwnerVoteList;

    public List<ElectionsListItemModel> getMtplOwnerVoteList() {
        if (MtplOwnerVoteList != null && !MtplOwnerVoteList.isEmpty()) {
            return MtplOwnerVoteList;
        }
        return new ArrayList<ElectionsListItemModel>();
    }
}
