/*
 * Draws only a progress arc, with no track, inside a square view. onMeasure sets the side to the
 * smaller dimension and derives the stroke width and the arc bounds that onDraw reads.
 */
package com.valtatra.wz.business.renzheng.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RotaterView extends View {
    /**
     * This stays -1 until onMeasure runs, and rect stays empty until then.
     */
    public int strokeWidth = -1;
    public int max = 100;
    public int progress = 10;
    public int color = -65536;
    public Paint paint = new Paint();
    public RectF rect = new RectF();

    public RotaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return this.progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setDither(true);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth((float) this.strokeWidth);
        this.paint.setColor(this.color);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(this.rect, -90.0f, (((float) this.progress) / ((float) this.max)) * 360.0f, false, this.paint);
        this.paint.reset();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (width > height) {
            width = height;
        }
        setMeasuredDimension(width, width);
        // The stroke is one thirtieth of half the side: 600 px gives 300/30=10 and bounds of
        // 10..590. Below 60 px it becomes 0, which Android paints as a hairline.
        this.strokeWidth = (width / 2) / 30;
        this.rect.set((float) this.strokeWidth, (float) this.strokeWidth, (float) (width - this.strokeWidth), (float) (width - this.strokeWidth));
    }

    /**
     * This stores the color without calling invalidate, unlike setProgress, so the new color shows
     * only on the next redraw.
     */
    public void setColour(int c) {
        this.color = c;
    }

    public void setProgress(int pro) {
        this.progress = pro;
        invalidate();
    }
}
