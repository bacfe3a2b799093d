/*
 * Rounded red TextView whose text holds an integer count; by default it hides itself at zero or
 * below. setBadgeCount writes the count and sets visibility, and getBadgeCount parses the count
 * back from the text. setTargetView puts the badge in a FrameLayout around the target, where the
 * END|TOP params pin it to the corner.
 */
package com.valtatra.wz.framework.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small red count laid over the top-right corner of a target view.
 */
public class BadgeView extends TextView {

    // hide the badge when the count is 0
    public boolean hideOnNull = true;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(dp(9));
        setBackground(background);
        setMinWidth(dp(18));
        setMinHeight(dp(18));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.TOP;
        setLayoutParams(params);
        // Starting at 0 means a new badge stays hidden until a positive count is set.
        setBadgeCount(0);
    }

    public void setHideOnNull(boolean hideOnNull) {
        this.hideOnNull = hideOnNull;
        // Reapplies the current count so that the new hiding rule takes effect at once.
        setBadgeCount(getBadgeCount());
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        // Example: a count of -3 gives GONE when hideOnNull is true; when it is false, the badge
        // shows "-3".
        setVisibility(hideOnNull && count <= 0 ? View.GONE : View.VISIBLE);
    }

    public int getBadgeCount() {
        try {
            return Integer.parseInt(getText().toString());
        } catch (NumberFormatException e) {
            // Text set directly through setText may not be a number, so such text counts as 0.
            return 0;
        }
    }

    /**
     * Margin in dp from the target's top and right edges.
     */
    public void setBadgeMargin(int dipMargin) {
        // The cast relies on the FrameLayout params installed by the constructor.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.topMargin = dp(dipMargin);
        params.rightMargin = dp(dipMargin);
        setLayoutParams(params);
    }

    /**
     * Puts the badge over target: in target's FrameLayout parent, or in a new FrameLayout that
     * takes target's place.
     */
    public void setTargetView(View target) {
        // The badge is detached from any earlier parent first, since addView throws for a view
        // that still has a parent.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            parent.addView(this);
        } else {
            // The container takes the target's index and layout params, so it sits where the
            // target was. The target then fills the container, and the badge, added last, draws on
            // top.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            parent.addView(container, index, targetParams);
            container.addView(target);
            container.addView(this);
        }
    }

    public int dp(float value) {
        // Rounds to the nearest pixel. At density 2.75, dp(18) is 49.5 + 0.5, which gives 50.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
