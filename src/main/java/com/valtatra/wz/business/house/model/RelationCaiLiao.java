/*
 * Read-only pair of a material's type and code, both text and null when absent.
 */
package com.valtatra.wz.business.house.model;

/**
 * 关联材料。
 */
public class RelationCaiLiao {
    private String fileType;    // 材料类型
    private String fileEcode;    // 材料编号

    public String getFileType() {
        return fileType;
    }

    public String getFileEcode() {
        return fileEcode;
    }
}
