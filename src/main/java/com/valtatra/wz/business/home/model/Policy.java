/*
 * Serializable policy record shared by the home, list and detail responses. Getters return fields
 * as stored, except getNoticeDate, which reformats noticeDate through getDate.
 */
package com.valtatra.wz.business.home.model;

import android.text.TextUtils;

import com.valtatra.wz.business.vote.model.FileListBean;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 政策信息的实体对象
 *
 *
 */
public class Policy implements Serializable{

    public int browseTimes;
    public String companyName;
    public String noticeCiteSource;
    public String noticeContent;
    public String noticeDate;
    public String noticeTheme;
    public String noticeType;
    public String pictureUrl;
    public String remark;
    public long tableId;
    public List<FileListBean> fileList;

    //处理时间，解析失败时返回原值
    private String getDate(String time) {
        // Fresh formatters on each call keep SimpleDateFormat instances unshared between threads.
        // Text in the yyyy/MM/dd HH:mm:ss shape keeps only its yyyy/MM/dd part; parse(String)
        // ignores trailing characters after a match, and the default lenient mode rolls an
        // out-of-range month into the next year instead of failing.
        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                "yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        // Starting from the input means a null input or a ParseException falls through with the
        // original text.
        String ret = time;
        try {
            if (time != null) {
                Date date = sDateFormat.parse(time);
                ret = formatter.format(date);
            }
        } catch (ParseException e) {

        }
        // Null and empty both end as "", so getNoticeDate never returns null.
        if (TextUtils.isEmpty(ret)) {
            ret = "";
        }
        return ret;
    }

    public int getBrowseTimes() {
        return browseTimes;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getNoticeCiteSource() {
        return noticeCiteSource;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getNoticeDate() {
        return getDate(noticeDate);
    }

    public String getNoticeTheme() {
        return noticeTheme;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getRemark() {
        return remark;
    }

    public long getTableId() {
        return tableId;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }
}
