/*
 * Extends ApiResult with a list of RelationCaiLiao attachment records. The setter stores the given
 * reference and the getter returns it as is, so the list is null until set.
 */
package com.valtatra.wz.business.house.model.result;

import app.base.result.ApiResult;

import com.valtatra.wz.business.house.model.RelationCaiLiao;

import java.util.List;

/**
 * @desc：返回相关材料列表
 */

public class RelationCaiLiaoListData extends ApiResult {
    public List<RelationCaiLiao> SmAttachmentsList;    // 附件列表

    public List<RelationCaiLiao> getSmAttachmentsList() {
        return SmAttachmentsList;
    }

    public void setSmAttachmentsList(List<RelationCaiLiao> SmAttachmentsList) {
       this.SmAttachmentsList = SmAttachmentsList;
    }
}
