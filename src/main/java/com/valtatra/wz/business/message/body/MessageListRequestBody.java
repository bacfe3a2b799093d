/*
 * Page query that hands the keyword, page number, version 19000101 and a fixed page size of 20 to
 * its base, then assigns keyword and pageNumber again.
 */
package com.valtatra.wz.business.message.body;

import app.page.query.PageQuery;

public class MessageListRequestBody extends PageQuery {
    public MessageListRequestBody(String pKeyWord, int pPageNumber) {
        super(19000101, pKeyWord, pPageNumber, 20);
        this.keyword = pKeyWord;
        this.pageNumber = pPageNumber;
    }

}
