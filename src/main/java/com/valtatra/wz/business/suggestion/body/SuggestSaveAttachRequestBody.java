/*
 * Request body that attaches files to an existing record. It holds the record's tableId, a
 * homeownerSign string and a list of nested Attachement entries, and it starts empty and is filled
 * through setters. The constructor passes VersionedRequest the same fixed value that every body
 * here uses.
 */
package com.valtatra.wz.business.suggestion.body;

import app.page.query.VersionedRequest;

import java.util.List;

public class SuggestSaveAttachRequestBody extends VersionedRequest {
    public String homeownerSign;
    /**
     * Each entry describes one file as three strings, and the list stays null until
     * setSmAttachements is called.
     */
    public List<SuggestSaveAttachRequestBody.Attachement> smAttachements;
    public long tableId;

    public SuggestSaveAttachRequestBody() {
        super(19000101);
    }

    public String getHomeownerSign() {
        return homeownerSign;
    }

    public List<Attachement> getSmAttachements() {
        return smAttachements;
    }

    public long getTableId() {
        return tableId;
    }

    public void setHomeownerSign(String homeownerSign) {
        this.homeownerSign = homeownerSign;
    }

    /**
     * The setter stores the caller's list reference itself, so any later change the caller makes
     * to that list shows up in this body.
     */
    public void setSmAttachements(List<Attachement> sm_attachements) {
        smAttachements = sm_attachements;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    /**
     * One file, described by its extension, its name and fileStr; all three start null until their
     * setters are called.
     */
    public static class Attachement {
        public String fileExt;
        public String fileName;
        public String fileStr;

        public String getFileExt() {
            return fileExt;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileStr() {
            return fileStr;
        }

        public void setFileExt(String fileExt) {
            this.fileExt = fileExt;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileStr(String fileStr) {
            this.fileStr = fileStr;
        }
    }
}
