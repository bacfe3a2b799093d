/*
 * Page result that wraps a list of Message records in CommonMessageList and returns it through a
 * single getter.
 */
package com.valtatra.wz.business.message.model;

import app.base.result.PageResult;

import java.util.List;

public class MessageListModel extends PageResult {
    public List<Message> CommonMessageList;

    public List<Message> getCommonMessageList() {
        return CommonMessageList;
    }
}
