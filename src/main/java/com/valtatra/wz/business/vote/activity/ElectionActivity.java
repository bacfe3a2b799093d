/*
 * Hosts the election list as two pages, pending and completed, in a ViewPager with a segment tab
 * bar above it. onCreate gives the tab bar its titles and attaches a tab-select listener. It then
 * sets the lazily created pager adapter and adds a page-change listener. Both listeners are
 * constructed with this activity, so they can reach the public tabLayout and viewPager fields.
 */
package com.valtatra.wz.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.vote.adapter.OwnerDecisionsTabAdapter;
import app.investigation.ActionCallback;
import app.vote.listener.ElectionPageListener;
import app.vote.listener.PageChangeListener2;

import com.flyco.tablayout.SegmentTabLayout;
import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.List;

/**
 * 业委会选举
 */
public class ElectionActivity extends BaseTitleActivity {
    public ViewPager viewPager;
    public OwnerDecisionsTabAdapter pagerAdapter;
    public SegmentTabLayout tabLayout;
    /**
     * The tab bar shows these titles in this order, pending at index 0 and completed at index 1.
     */
    public String[] tabTitles = { "待完成","已完成"};

    public static void start(Context context) {
        Intent intent = new Intent(context, ElectionActivity.class);

        // 如果非Activity上下文启动Activity
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("我的选举");
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        tabLayout.setTabData(tabTitles);
        tabLayout.setOnTabSelectListener(new ElectionPageListener(this));
        viewPager.setAdapter(getPagerAdapter());
        viewPager.addOnPageChangeListener(new PageChangeListener2(this));

    }

    /**
     * Runs when the user comes back to this screen. Each ActionCallback fragment in the list
     * gets onDone(), and fragments of other types are skipped.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        List <Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if(!fragmentList.isEmpty()){
            for(int i=0;i<fragmentList.size();i++){
                Fragment fragment = fragmentList.get(i);
                if(fragment instanceof ActionCallback){
                    ((ActionCallback)fragment).onDone();
                }
            }

        }

    }
    /**
     * Creates the adapter on the first call and returns the same instance afterwards, so every
     * caller shares one adapter bound to the support fragment manager.
     */
    public OwnerDecisionsTabAdapter getPagerAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new OwnerDecisionsTabAdapter(getSupportFragmentManager());
        }
        return pagerAdapter;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_election;
    }
}
