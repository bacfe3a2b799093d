package com.valtatra.wz.business.vote.model;

import java.io.Serializable;

/**
 * One attached file of a vote, decision, candidate or policy. filePath is the attachment uuid
 * (or a full http address), fileType tells a PDF from a picture.
 */
public class FileListBean implements Serializable {
    public String fileName;

    public String filePath;

    public String fileType;

    public String fileDate;

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileDate() {
        return fileDate;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileDate(String fileDate) {
        this.fileDate = fileDate;
    }
}
