/*
 * Park-news response: an ApiResult holding a list of MediaConvergencesBean articles.
 * ParkNewsAdapter renders each bean, reading its title, author, publish date and image URL. The
 * id, order, description, article URL and source fields are not read by that adapter, and are kept
 * with plain getters and setters.
 */
package com.valtatra.wz.business.home.model;

import app.base.result.ApiResult;

import java.util.List;

/**
 * 园区新闻的data
 *
 *
 */
public class ParkNewsDataModel extends ApiResult {


    /**
     * Holds null until assigned; this list type is what ParkNewsAdapter takes as its data.
     */
    public List<MediaConvergencesBean> mediaConvergences;

    public List<MediaConvergencesBean> getMediaConvergences() {
        return mediaConvergences;
    }

    public void setMediaConvergences(List<MediaConvergencesBean> mediaConvergences) {
        this.mediaConvergences = mediaConvergences;
    }

    /**
     * Static, so instances exist without an enclosing ParkNewsDataModel, and ParkNewsAdapter is
     * typed on it directly.
     */
    public static class MediaConvergencesBean {

        public String id;
        /**
         * Kept as a String and shown by ParkNewsAdapter as is, with no date reformatting, unlike
         * Policy.getNoticeDate.
         */
        public String pubDate;
        public String articleTitle;
        /**
         * An int, so it reads 0 when not set.
         */
        public int order;
        public String articleAuthor;
        public String articleDesc;
        public String articleUrl;
        /**
         * Passed unchanged to AppUtils.loadImage by ParkNewsAdapter.
         */
        public String articleImgUrl;
        public String source;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPubDate() {
            return pubDate;
        }

        public void setPubDate(String pubDate) {
            this.pubDate = pubDate;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public String getArticleAuthor() {
            return articleAuthor;
        }

        public void setArticleAuthor(String articleAuthor) {
            this.articleAuthor = articleAuthor;
        }

        public String getArticleDesc() {
            return articleDesc;
        }

        public void setArticleDesc(String articleDesc) {
            this.articleDesc = articleDesc;
        }

        public String getArticleUrl() {
            return articleUrl;
        }

        public void setArticleUrl(String articleUrl) {
            this.articleUrl = articleUrl;
        }

        public String getArticleImgUrl() {
            return articleImgUrl;
        }

        public void setArticleImgUrl(String articleImgUrl) {
            this.articleImgUrl = articleImgUrl;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }
}
