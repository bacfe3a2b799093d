/*
 * Carries a page number and a version of 19000101, both set by the only constructor.
 */
package com.valtatra.wz.business.personal.model.request;

import java.io.Serializable;

public class PersonHouseRequestModel implements Serializable {

    public long interfaceVersion;
    public int pageNumber = 1;

    public PersonHouseRequestModel(int pageNumber) {
        this.pageNumber = pageNumber;
        this.interfaceVersion = 19000101;
    }
}
