/*
 * Plain data holder pairing a value string with a pinyin_index string; the fields are public, so
 * the getters and setters are only one way to reach them.
 */
package com.valtatra.wz.business.renzheng.model;

public class National {
    public String pinyin_index;
    public String value;

    public String getPinyin_index() {
        return pinyin_index;
    }

    public String getValue() {
        return value;
    }

    public void setPinyin_index(String pinyin_index) {
        this.pinyin_index = pinyin_index;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
