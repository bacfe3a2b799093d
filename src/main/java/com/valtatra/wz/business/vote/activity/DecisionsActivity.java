/*
 * Hosts the owner-decision screen, with two tabs (pending and done) in a SegmentTabLayout above a
 * ViewPager whose pages come from DecisionsTabAdapter. Tab selections and page changes go to two
 * listener classes that receive this activity, which exposes the pager and the tab bar as public
 * fields. When the screen comes back from being stopped, every attached fragment that implements
 * ActionCallback is told onDone.
 */
package com.valtatra.wz.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.vote.adapter.DecisionsTabAdapter;
import app.investigation.ActionCallback;
import app.vote.listener.DecisionsPageChangeListener;
import app.vote.listener.DecisionsTabSelectListener;

import com.flyco.tablayout.SegmentTabLayout;
import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.List;

/**
 * 业主决策
 */
public class DecisionsActivity extends BaseTitleActivity {

    public ViewPager viewPager;
    public SegmentTabLayout segmentTabLayout;
    public DecisionsTabAdapter pagerAdapter;
    /**
     * The array order fixes the tab indexes: 0 is 待完成 and 1 is 已完成.
     */
    public String[] tabTitles = {"待完成", "已完成"};

    public static void start(Context context) {
        Intent intent = new Intent(context, DecisionsActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_decisions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("业主决策");

        segmentTabLayout = findViewById(R.id.stl_tab_layout);
        TextView tabPending = findViewById(R.id.tv_tab_pending);
        TextView tabDone = findViewById(R.id.tv_tab_done);
        viewPager = findViewById(R.id.vp_pager_container);

        segmentTabLayout.setTabData(tabTitles);
        segmentTabLayout.setOnTabSelectListener(new DecisionsTabSelectListener(this));

        viewPager.setAdapter(getPagerAdapter());
        // The tab bar and the pager each get their own listener, and each listener is given this
        // activity.
        viewPager.addOnPageChangeListener(new DecisionsPageChangeListener(this));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                // Fragments that do not implement ActionCallback are skipped.
                if (fragment instanceof ActionCallback) {
                    ((ActionCallback) fragment).onDone();
                }
            }
        }
    }

    /**
     * Creates the adapter once, on the activity's support fragment manager, and returns that same
     * instance on later calls.
     */
    public DecisionsTabAdapter getPagerAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new DecisionsTabAdapter(getSupportFragmentManager());
        }
        return pagerAdapter;
    }
}
