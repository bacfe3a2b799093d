/*
 * Shows two pages in a ViewPager under a two-segment tab control. onCreate builds one fragment per
 * tab, hands them in order to TabFragmentAdapter, and gives the tab labels to the
 * SegmentTabLayout. Tab selection and page changes are routed to BrokenTabSelectListener and
 * BrokenPageChangeListener, both built with this activity, which exposes the tab layout and pager
 * as public fields. Page index and tab index line up only because the fragment list and tabTitles
 * share the same order.
 */
package com.valtatra.wz.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.home.fragment.BlankFragment;
import app.home.fragment.LegalPersonFragment;
import app.home.listener.BrokenPageChangeListener;
import app.home.listener.BrokenTabSelectListener;
import app.adapter.TabFragmentAdapter;

import com.flyco.tablayout.SegmentTabLayout;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.Arrays;
import com.valtatra.wz.R;

/**
 * 失信被执行人名单
 */

public class BrokenActivity extends BaseTitleActivity {

    public SegmentTabLayout segmentTabLayout;
    public ViewPager viewPager;
    /**
     * Index 0 labels firstFragment and index 1 labels secondFragment; reordering one list without
     * the other mismatches labels and pages.
     */
    public String[] tabTitles = {"自然人", "法人/其他组织"};
    public LegalPersonFragment firstFragment;
    public BlankFragment secondFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, BrokenActivity.class);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("失信被执行人");
        segmentTabLayout = findViewById(R.id.segmentTabLayout);
        viewPager = findViewById(R.id.brokenViewPager);
        firstFragment = new LegalPersonFragment();
        secondFragment = new BlankFragment();
        // List order fixes the page index of each fragment.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), Arrays.asList(firstFragment,secondFragment));
        viewPager.setAdapter(adapter);
        // Two labels for two pages, so each tab index maps to one pager position.
        segmentTabLayout.setTabData(tabTitles);

        segmentTabLayout.setOnTabSelectListener(new BrokenTabSelectListener(this));

        viewPager.addOnPageChangeListener(new BrokenPageChangeListener(BrokenActivity.this));
        // Opens on the first page, matching the first tab.
        viewPager.setCurrentItem(0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_broken;
    }
}
