// Stand-in for RollViewPager's RollPagerView (com.jude.rollviewpager), which no registry serves:
// a layout view holding a ViewPager that turns to the next page every play delay.
package com.jude.rollviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class RollPagerView extends FrameLayout {
    public ViewPager viewPager;
    public int playDelay = 0;

    public final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            schedule();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        schedule();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Milliseconds between automatic page turns; 0 or less stops turning.
     */
    public void setPlayDelay(int delay) {
        this.playDelay = delay;
        schedule();
    }

    public void schedule() {
        removeCallbacks(nextPage);
        if (playDelay > 0) {
            postDelayed(nextPage, playDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
