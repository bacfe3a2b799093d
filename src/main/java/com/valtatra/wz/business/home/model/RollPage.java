/*
 * Home scrolling-page entry holding only a link, read through getTheLink.
 */
package com.valtatra.wz.business.home.model;

/**
 * 滚动首页的小实体
 *
 *
 */
public class RollPage {

    public String theLink;

    public String getTheLink() {
        return theLink;
    }

}
