/*
 * Keeps one extra page-change listener on the bound pager. setViewPager binds the strip and
 * attaches any stored listener. setOnPageChangeListener swaps the old listener for the new one on
 * an already bound pager, and stores the new one in either case.
 */
package com.valtatra.wz.business.login;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Tab strip over a ViewPager (one tab per page title) that also passes the pager's page changes
 * on to a listener.
 */
public class LiveTablayout extends SlidingTabLayout {

    public ViewPager viewPager;
    public ViewPager.OnPageChangeListener pageChangeListener;

    public LiveTablayout(Context context) {
        super(context);
    }

    public LiveTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        super.setViewPager(viewPager);
        this.viewPager = viewPager;
        if (pageChangeListener != null) {
            // A listener set before binding gets attached here, so the two setters may be called
            // in either order.
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (viewPager != null) {
            if (pageChangeListener != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            if (listener != null) {
                viewPager.addOnPageChangeListener(listener);
            }
        }
        // The listener is stored even when no pager is bound yet. Passing null clears it for any
        // later binding.
        this.pageChangeListener = listener;
    }
}
