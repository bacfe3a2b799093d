/*
 * Draws a quarter-circle stroke arc in the blue progress colour, sized from the view's width. Each
 * constructor sets the same angle and width defaults and then builds the paint. The first onDraw
 * records the width and derives the arc rectangles, and every later draw reuses them.
 */
package com.huawei.hms.mlsdk.livenessdetection.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.liveness.api.ColorRes;

public class CustomCircleProgressView extends View {
    public RectF arcBounds;
    public float halfStrokeWidth;
    public RectF innerBounds;
    public Paint paint;
    public float startAngle;
    public float strokeWidth = 18.0F;
    public float sweepAngle;
    public RectF viewBounds;
    public int viewWidth;

    public CustomCircleProgressView(Context context) {
        super(context);
        this.halfStrokeWidth = 0.0f;
        this.startAngle = 90.0f;
        this.sweepAngle = 90.0f;
        // -1 marks the width as not yet recorded; onDraw replaces it on the first pass.
        this.viewWidth = -1;
        initPaint();
    }

    /**
     * Runs from each constructor after the field initialiser has set strokeWidth to 18, so
     * halfStrokeWidth becomes 9. Changing strokeWidth later updates neither the paint nor the half
     * width.
     */
    public final void initPaint() {
        this.paint = new Paint();
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        if (this.sweepAngle != 360.0f) {
            this.paint.setStrokeCap(Paint.Cap.ROUND);
        }
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setColor(getResources().getColor(ColorRes.progresscolorblue));
        this.halfStrokeWidth = this.strokeWidth / 2.0f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Width and rectangles are filled only while still unset, so they keep the first-draw size
        // even if the view is resized later.
        if (this.viewWidth == -1) {
            this.viewWidth = width;
        }
        if (this.viewBounds == null) {
            this.viewBounds = new RectF(0.0f, 0.0f, (float) width, (float) width);
        }
        if (this.arcBounds == null) {
            int i = this.viewWidth;
            float f = this.halfStrokeWidth;
            // Insetting by half the stroke keeps the whole stroke inside a width-by-width square:
            // for a 300-pixel width and stroke 18 the arc box is (9, 9, 291, 291). Height is
            // ignored, so the arc stays circular.
            this.arcBounds = new RectF(f, 0.0f + f, ((float) i) - f, ((float) i) - f);
        }
        if (this.innerBounds == null) {
            RectF rectF = this.arcBounds;
            float f2 = this.halfStrokeWidth;
            this.innerBounds = new RectF(rectF.left + f2 + 10.0f, rectF.top + f2 + 10.0f, rectF.right - f2 - 10.0f, rectF.bottom - f2 - 10.0f);
        }
        // Angles run clockwise from three o'clock, so starting at 90 with a fixed 90-degree sweep
        // draws the bottom-left quarter, from six o'clock round to nine.
        canvas.drawArc(this.arcBounds, this.startAngle, 90.0f, false, this.paint);
    }

    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
    }

    public CustomCircleProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.halfStrokeWidth = 0.0f;
        this.startAngle = 90.0f;
        this.sweepAngle = 90.0f;
        this.viewWidth = -1;
        initPaint();
    }

    public CustomCircleProgressView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.halfStrokeWidth = 0.0f;
        this.startAngle = 90.0f;
        this.sweepAngle = 90.0f;
        this.viewWidth = -1;
        initPaint();
    }
}
