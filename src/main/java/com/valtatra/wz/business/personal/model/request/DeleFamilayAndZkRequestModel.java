/*
 * Wraps a list of Long ids for one request, with the version fixed at 19000101 by passing it to
 * VersionedRequest.
 */
package com.valtatra.wz.business.personal.model.request;

import app.page.query.VersionedRequest;

import java.util.List;

public class DeleFamilayAndZkRequestModel extends VersionedRequest {

    public List<Long> idArr;

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * here; a null list is accepted.
     */
    public DeleFamilayAndZkRequestModel(List<Long> idArr) {
        super(19000101);
        this.idArr = idArr;
    }

    public List<Long> getIdArr() {
        return idArr;
    }

    public void setIdArr(List<Long> idArr) {
        this.idArr = idArr;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, for example idArr=[3, 7].
        return "DeleFamilayAndZkRequestModel{" +
                "idArr=" + idArr +
                ", interfaceVersion=" + interfaceVersion +
                '}';
    }
}
