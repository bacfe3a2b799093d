/*
 * Versioned request that carries only a page number; the constructor overwrites the default of 1.
 */
package com.valtatra.wz.business.vote.model;

import app.page.query.VersionedRequest;

public class InvestigationCommunityRequestModel extends VersionedRequest {

    public int pageNumber = 1;

    public InvestigationCommunityRequestModel(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
