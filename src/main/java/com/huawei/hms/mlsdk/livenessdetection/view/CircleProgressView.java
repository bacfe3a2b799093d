package com.huawei.hms.mlsdk.livenessdetection.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The frame over the liveness camera preview: a ring round the circular preview area and an
 * optional hint band across the bottom of the circle (its height a
 * share of the circle, see setSemicircleRate) with a line of text.
 */
public class CircleProgressView extends View {

    public float totalProgress = 100f;
    public float semicircleRate = 0.35f;
    public boolean showHint = false;
    public String text = "";
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float borderWidth = 12f;

    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalProgress(float totalProgress) {
        this.totalProgress = totalProgress;
        invalidate();
    }

    public void setSemicircleRate(float semicircleRate) {
        this.semicircleRate = semicircleRate;
        invalidate();
    }

    public void setIsShowHint(boolean showHint) {
        this.showHint = showHint;
        invalidate();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f - borderWidth;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        if (showHint) {
            // the band is the part of the circle below the chord at (1 - 2 * rate) of the radius
            Path band = new Path();
            band.addCircle(cx, cy, radius, Path.Direction.CW);
            Path above = new Path();
            above.addRect(cx - radius, cy - radius, cx + radius,
                    cy + radius - 2 * radius * semicircleRate, Path.Direction.CW);
            band.op(above, Path.Op.DIFFERENCE);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x99000000);
            canvas.drawPath(band, paint);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(radius / 8f);
            canvas.drawText(text, cx, cy + radius - radius * semicircleRate, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0f, 360f, false, paint);
    }
}
