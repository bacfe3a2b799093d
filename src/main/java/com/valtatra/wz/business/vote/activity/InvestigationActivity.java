/*
 * Hosts the opinion-survey list as two tabs, pending and done, backed by a ViewPager. The tab
 * strip and the pager are linked by InvestigationPageListener and PageChangeListener, and each
 * receives this activity. The room and project codes from the intent go into the pager adapter.
 * When the screen comes back from the background, every fragment implementing ActionCallback gets
 * onDone.
 */
package com.valtatra.wz.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.investigation.ActionCallback;
import app.vote.adapter.DecisionsDetailTabAdapter;
import app.vote.listener.InvestigationPageListener;
import app.vote.listener.PageChangeListener;

import com.flyco.tablayout.SegmentTabLayout;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.List;
import com.valtatra.wz.R;

public class InvestigationActivity extends BaseTitleActivity {

    public SegmentTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Tab order here is the order the tab strip shows: pending first, completed second.
     */
    public String[] tabTitles = {"待完成", "已完成"};
    public DecisionsDetailTabAdapter pagerAdapter;
    public String roomNo,projectCode;

    public static void start(Context context,String roomNo,String projectCode) {
        Intent i = new Intent(context, InvestigationActivity.class);
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        i.putExtra("roomNo",roomNo);
        i.putExtra("projectCode",projectCode);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("民意调查");

        // The extras must be read before getPagerAdapter runs below, because the adapter is built
        // with these two values.
        if (getIntent()!=null){
            roomNo= getIntent().getStringExtra("roomNo");
            projectCode= getIntent().getStringExtra("projectCode");
        }
        tabLayout = findViewById(R.id.segmentTabLayout);
        viewPager = findViewById(R.id.investigationViewPager);

        tabLayout.setTabData(tabTitles);

        tabLayout.setOnTabSelectListener(new InvestigationPageListener(this));
        viewPager.setAdapter(getPagerAdapter());
        // 页面切换
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Every fragment known to the manager is checked, and only those implementing
        // ActionCallback are told onDone.
        List<Fragment> fragments=getSupportFragmentManager().getFragments();
        if (fragments.isEmpty()){
            return;
        }
        for (int i=0;i<fragments.size();i++){
            Fragment f =fragments.get(i);
            if (f instanceof ActionCallback){
                ActionCallback a =(ActionCallback)f;
                a.onDone();
            }
        }


    }

    public long timeOffset;
    public long startTime;
    /**
     * Server time is the offset plus the local time elapsed since startTime. For example,
     * timeOffset 1000, startTime 5000 and a clock of 8000 give 4000. While both fields are 0, the
     * result is just the local clock.
     */
    public long getCurrentServerTime() {
        long time =timeOffset + System.currentTimeMillis()-startTime;
       return  time;

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_investigation;
    }

    /**
     * Built once on first use; later calls return the same adapter, so room or project values
     * changed afterwards do not reach it.
     */
    public DecisionsDetailTabAdapter getPagerAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new DecisionsDetailTabAdapter(getSupportFragmentManager(), roomNo,projectCode);
        }
        return pagerAdapter;
    }
}
