package com.valtatra.wz.business.suggestion.model;

/**
 * One picture attached to a suggestion or a response; fileUrl is the attachment uuid.
 */
public class SuggestionAttach {
    public String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
