/*
 * Carries a single Base64 string in idCardBase64, with the interface version inherited from
 * VersionedRequest through its no-arg constructor.
 */
package com.valtatra.wz.business.personal.model.request;

import app.page.query.VersionedRequest;

public class IdCardKuangRequestModel extends VersionedRequest{

    public String idCardBase64;

    public String getIdCardBase64() {
        return idCardBase64;
    }

    public void setIdCardBase64(String idCardBase64) {
        this.idCardBase64 = idCardBase64;
    }

    /**
     * Embeds the whole Base64 text, so the output grows with the encoded data.
     */
    @Override
    public String toString() {
        return "IdCardKuangRequestModel{" +
                "idCardBase64='" + idCardBase64 + '\'' +
                ", interfaceVersion=" + interfaceVersion +
                '}';
    }
}
