/*
 * Shows a legal-information page with a banner of three entries built locally and four tappable
 * item rows under a fixed title. onCreate wires the rows, fills consulModels, then calls
 * initBanner, so the adapter receives the complete list; tapping any banner page opens
 * BrokenActivity.
 */
package com.valtatra.wz.business.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.home.adapter.LegalConsulBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.valtatra.wz.R;
import com.valtatra.wz.business.home.model.LegalConsulDataModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class LegalConsulActivity extends BaseTitleActivity implements View.OnClickListener {
    public Banner banner;
    public LinearLayout itemLayout1;
    public LinearLayout itemLayout2;
    public LinearLayout itemLayout3;
    public LinearLayout itemLayout4;
    /**
     * Order here is the banner's page order; filled only in onCreate.
     */
    public List<LegalConsulDataModel> consulModels;


    @Override
    public int getLayoutResId() {
        return R.layout.legal_consul_act;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg_color);
        this.setTitle("司法资讯");
        banner = findViewById(R.id.consul_banner);
        itemLayout1 = findViewById(R.id.itemLayout1);
        itemLayout2 = findViewById(R.id.itemLayout2);
        itemLayout3 = findViewById(R.id.itemLayout3);
        itemLayout4 = findViewById(R.id.itemLayout4);
        itemLayout1.setOnClickListener(this);
        itemLayout2.setOnClickListener(this);
        itemLayout3.setOnClickListener(this);
        itemLayout4.setOnClickListener(this);
        consulModels = new ArrayList<>();
        // Each entry carries an image resource id plus name, amount, address and id-card text
        // shown by the banner adapter.
        LegalConsulDataModel dataModel1 = new LegalConsulDataModel();
        dataModel1.setImgUrl(R.mipmap.legal_ic_people);
        dataModel1.setName("测试");
        dataModel1.setCaseOf("34.89万元");
        dataModel1.setAddress("示例省示例市示例区示例大道1号示例小区1号楼101室");
        dataModel1.setIdCard("26472t586925692365925692");
        LegalConsulDataModel dataModel2 = new LegalConsulDataModel();
        dataModel2.setImgUrl(R.mipmap.legal_ic_bg);
        dataModel2.setName("测试1");
        dataModel2.setCaseOf("63.89万元");
        dataModel2.setAddress("示例区示例大道1号示例小区1号楼101室");
        dataModel2.setIdCard("3497y5295y2958u525u");
        LegalConsulDataModel dataModel3 = new LegalConsulDataModel();
        dataModel3.setImgUrl(R.mipmap.legal_ic_people3);
        dataModel3.setName("测试2");
        dataModel3.setCaseOf("45.89万元");
        dataModel3.setAddress("示例小区1号楼101室");
        dataModel3.setIdCard("7528756298562562952");
        consulModels.add(dataModel1);
        consulModels.add(dataModel2);
        consulModels.add(dataModel3);
        // Must run after consulModels is filled, since the adapter is given this list.
        initBanner();
    }

    /**
     * Binds the banner to this activity's lifecycle and adds a circle indicator; the click handler
     * ignores data and position, so every page opens the same BrokenActivity.
     */
    public void initBanner() {
        banner.addBannerLifecycleObserver(this)
                .setAdapter(new LegalConsulBannerAdapter(consulModels, this))
                .setIndicator(new CircleIndicator(this));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                BrokenActivity.start(LegalConsulActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
