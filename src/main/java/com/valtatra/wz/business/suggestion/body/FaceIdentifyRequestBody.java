/*
 * Request body that starts empty and is filled through setters with a record tableId and three
 * strings: livingPhoto, livingType and result.
 */
package com.valtatra.wz.business.suggestion.body;

import app.page.query.VersionedRequest;

public class FaceIdentifyRequestBody extends VersionedRequest{
    public long tableId;
    public String livingPhoto;
    public String livingType;
    public String result;

    public FaceIdentifyRequestBody() {
        // Every request body in this package passes this same fixed value to VersionedRequest.
        super(19000101);
    }

    public void setLivingPhoto(String livingPhoto) {
        this.livingPhoto = livingPhoto;
    }

    public void setLivingType(String livingType) {
        this.livingType = livingType;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }
}
