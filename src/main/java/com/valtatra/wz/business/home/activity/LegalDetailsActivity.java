/*
 * Shows the legal_details_act layout under a fixed title on the standard title-bar background,
 * with no other logic.
 */
package com.valtatra.wz.business.home.activity;

import android.os.Bundle;

import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

public class LegalDetailsActivity extends BaseTitleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg_color);
        this.setTitle("被执行信息");
    }


    @Override
    public int getLayoutResId() {
        return R.layout.legal_details_act;
    }
}
