/*
 * Paging parameters, countPerPage and pageNumber, both ints that default to 0, plus
 * interfaceVersion preset to 19000101 by its field initializer.
 */
package com.valtatra.wz.business.personal.model.request;

import java.io.Serializable;

public class MyTenantsRequestModel implements Serializable{

    public long interfaceVersion = 19000101;
    /**
     * Nothing here checks that page size or page number is positive.
     */
    public int countPerPage;
    public int pageNumber;

    public int getCountPerPage() {
        return countPerPage;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setCountPerPage(int countPerPage) {
        this.countPerPage = countPerPage;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
