/*
 * Request body for a face check with a live photo, a result string and a tableId; the interface
 * version is fixed by a field initializer.
 */
package com.valtatra.wz.business.vote.model;

import java.io.Serializable;

public class FaceCheckRequestModel implements Serializable{
    public long interfaceVersion  = 19000101;
    public String livingPhoto;
    public String result;
    public long tableId;

    public void setLivingPhoto(String livingPhoto) {
        this.livingPhoto = livingPhoto;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }
}
