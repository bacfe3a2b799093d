/*
 * Title bar view made of a left arrow, left and right view containers, a title text and a
 * right-hand text, all looked up by id once XML inflation finishes. The arrow finishes its hosting
 * activity unless a BaseTitleActivity or BaseTitleFragmentActivity host intercepts Back. Each
 * layout pass sizes the title so it gets equal room on both sides of the wider side container. The
 * title activities call the setters and replace methods to change text, visibility and side views.
 */
package com.valtatra.wz.framework.base.activity.title;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.env.AppEnvironment;

import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.base.activity.BaseTitleFragmentActivity;

import app.util.AppUtils;
import com.valtatra.wz.R;

/**
 * 默认标题栏
 */

public class DefaultTitle extends FrameLayout {
    public ImageView leftArrow;
    public TextView titleText;
    public TextView rightText;

    public LinearLayout leftContainer;
    public LinearLayout rightContainer;

    public DefaultTitle(Context context) {
        // Binds no children here; the fields are set only in onFinishInflate, so a view built in
        // code without that layout leaves them null.
        super(context);
    }

    public DefaultTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleWithLines(String text, int maxLine) {
        titleText.setText(text);
        titleText.setMaxLines(maxLine);
    }

    /**
     * A null view just clears the container; otherwise the container holds exactly the one new
     * view, with default layout params when none are given.
     */
    public void replaceRightView(View view, LinearLayout.LayoutParams layoutParams) {
        if (view == null) {
            rightContainer.removeAllViews();
            return;
        }
        rightContainer.removeAllViews();
        if (layoutParams == null)
            rightContainer.addView(view);
        else
            rightContainer.addView(view, layoutParams);
    }

    public ImageView getLeftArrow() {
        return leftArrow;
    }

    public TextView getRightText() {
        return rightText;
    }

    public TextView getTitle() {
        return titleText;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        leftArrow = findViewById(R.id.default_title_left_arrow);

        leftContainer = findViewById(R.id.default_title_left_container);
        rightText = findViewById(R.id.default_title_right_text);
        rightContainer = findViewById(R.id.default_title_right_container);
        titleText = findViewById(R.id.default_title_text);


        leftArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Interception is checked for both title activity types; any other activity, or
                // one that does not intercept, is finished, and a view with no activity does
                // nothing.
                Activity activity = AppUtils.findActivity(v);
                if (activity instanceof BaseTitleFragmentActivity && ((BaseTitleFragmentActivity) activity).interceptBackKey()) {
                    return;
                } else if (activity instanceof BaseTitleActivity && ((BaseTitleActivity) activity).interceptBackKey()) {
                    return;
                }
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * 根据两侧容器宽度计算标题宽度，避免标题与两侧视图重叠
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each side's width includes its left and right margins; the casts assume the containers
        // and the title sit in a RelativeLayout.
        int rightOffset = rightContainer.getWidth();
        RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) rightContainer.getLayoutParams();
        rightOffset += ((rightParams != null) ? (rightParams.rightMargin + rightParams.leftMargin) : 0);
        int leftOffset = leftContainer.getWidth();
        RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) leftContainer.getLayoutParams();
        leftOffset += ((leftParams != null) ? (leftParams.rightMargin + leftParams.leftMargin) : 0);
        int textviewWidth = 0;
        // The title width is the screen width minus twice the wider side, which keeps the title
        // centered; e.g. screen 1080, left 150, right 200 with 10+10 margins gives right 220 and a
        // width of 1080 - 440 = 640.
        if (rightOffset > leftOffset) {
            textviewWidth = AppEnvironment.screenWidth - 2 * rightOffset;
        } else {
            textviewWidth = AppEnvironment.screenWidth - 2 * leftOffset;
        }
        RelativeLayout.LayoutParams textViewParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        // Only the params object is changed after layout, so the new width applies when the view
        // is next measured.
        textViewParams.width = textviewWidth;
    }

    public void setLeftArrowVisible(boolean visible) {
        if (visible) {
            leftArrow.setVisibility(View.VISIBLE);
        } else {
            leftArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the container, then adds the views in argument order; null or no arguments leave it
     * empty.
     */
    public void setLeftView(View... views) {
        leftContainer.removeAllViews();
        if (views == null || views.length == 0) {
            return;
        }
        for (int i = 0; i < views.length; i++) {
            leftContainer.addView(views[i], i);
        }
    }

    public void setRightText(String text) {
        // Empty or null text also hides the view, using GONE so it takes no space.
        if (!TextUtils.isEmpty(text)) {
            rightText.setText(text);
            rightText.setVisibility(View.VISIBLE);
        } else {
            rightText.setText("");
            rightText.setVisibility(View.GONE);
        }
    }

    public void setRightView(View... views) {
        rightContainer.removeAllViews();
        if (views == null || views.length == 0) {
            return;
        }
        for (int i = 0; i < views.length; i++) {
            rightContainer.addView(views[i], i);
        }
    }

    public void setTitle(String title) {
        setTitleWithLines(title, 1);
    }

    /**
     * Sets the text only, leaving the max-lines value from the last setTitleWithLines call.
     */
    public void setTitle(int resId) {
        titleText.setText(getContext().getString(resId));
    }

    public void replaceLeftView(View view, LinearLayout.LayoutParams layoutParams) {
        if (view == null) {
            leftContainer.removeAllViews();
            return;
        }
        leftContainer.removeAllViews();
        if (layoutParams == null)
            leftContainer.addView(view);
        else
            leftContainer.addView(view, layoutParams);
    }

    public void setRightChildVisible(int index, boolean visible) {
        // An index out of range makes getChildAt return null, so the call does nothing.
        if (rightContainer.getChildAt(index) != null)
            rightContainer.getChildAt(index).setVisibility(visible ? View.VISIBLE : View.GONE);
    }


}
