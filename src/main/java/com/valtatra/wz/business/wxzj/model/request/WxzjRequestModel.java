/*
 * Paged request body holding page size, page number and interface version; neither activity here
 * builds it.
 */
package com.valtatra.wz.business.wxzj.model.request;

import java.io.Serializable;

public class WxzjRequestModel implements Serializable {
    /**
     * All three numbers are primitives, so an unset one is 0 rather than null.
     */
    public int countPerPage;
    public long interfaceVersion;
    public int pageNumber;

    public int getCountPerPage() {
        return countPerPage;
    }

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setCountPerPage(int countPerPage) {
        this.countPerPage = countPerPage;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
