/*
 * Page result that wraps one Message in the CommonMessageModel field and returns it through its
 * getter.
 */
package com.valtatra.wz.business.message.model;

import app.base.result.PageResult;

public class MessageDetailModel extends PageResult {
    public Message CommonMessageModel;

    public Message getCommonMessageModel() {
        return CommonMessageModel;
    }
}
