/*
 * Binds legal-person rows: each item is cast to LegalPersonBean, then the overridable onBindExtra
 * hook runs once per row; no views are filled here.
 */
package com.valtatra.wz.business.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.wz.business.home.model.LegalPersonBean;

import java.util.List;

/**
 * 法人资料的列表adapter
 *
 *
 */
public class LegalPersonAdapter extends BaseQuickAdapter {

    //父构造方法
    public LegalPersonAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // The raw data list must hold only LegalPersonBean, since any other item throws
        // ClassCastException here.
        LegalPersonBean dataBean = (LegalPersonBean) item;
        //供扩展用
        onBindExtra();
    }

    //供扩展用
    public void onBindExtra() {
    }
}
