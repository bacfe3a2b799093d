/*
 * Write-only request holding a latitude and a longitude; a coordinate that is never set stays 0.0.
 */
package com.valtatra.wz.business.home.model;

/**
 * 通行码请求：当前位置。
 */
public class ScanCodeModel {
    private double lat;    // 纬度
    private double lng;    // 经度

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
