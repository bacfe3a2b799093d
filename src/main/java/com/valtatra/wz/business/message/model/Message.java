/*
 * Message record whose public fields are filled directly and read through getters; only the read
 * flag isReader and the checked flag also have setters.
 */
package com.valtatra.wz.business.message.model;

public class Message {
    public long tableId;
    public int isReader;
    public String releaser;
    public String theTheme;
    public String theContent;
    public String sendDate;

    /**
     * Separate from the message data; isChecked() and setChecked() are the only members of the
     * class that read or write it.
     */
    public boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getIsReader() {
        return isReader;
    }

    public void setIsReader(int isReader) {
        this.isReader = isReader;
    }

    public String getReleaser() {
        return releaser;
    }

    public String getSendDate() {
        return sendDate;
    }

    public long getTableId() {
        return tableId;
    }

    public String getTheContent() {
        return theContent;
    }

    public String getTheTheme() {
        return theTheme;
    }
}
