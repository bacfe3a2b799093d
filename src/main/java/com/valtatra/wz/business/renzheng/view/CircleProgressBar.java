/*
 * Draws a circular progress ring: a black full-circle track with a colored arc over it showing
 * progress out of max. onMeasure makes the view square on its smaller side and rescales
 * strokeWidth and radius, which onDraw then uses for both shapes.
 */
package com.valtatra.wz.business.renzheng.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import com.valtatra.wz.R;

public class CircleProgressBar extends View {
    public int progress = 100;
    public int max = 100;
    public int strokeWidth = 20;
    public int radius = 75;
    public Paint paint = new Paint();
    public RectF rect = new RectF();

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextPaint smallPaint = new TextPaint();
        Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), R.mipmap.circle_progress_dot);
        SweepGradient sweepGradient = new SweepGradient(this.getWidth() / 2, this.getHeight() / 2, new int[]{0xFFFE9A8E, 0xFF3FD1E4, 0xFFDC968E}, null);
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);//设置画笔为抗锯齿
        paint.setColor(Color.BLACK);//设置画笔颜色
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawCircle(radius + strokeWidth, radius + strokeWidth, radius, paint);

        paint.setColor(0xFF3FD1E4);

        // These bounds match the circle drawn above (centre at radius+strokeWidth, radius of
        // radius), so the arc lies exactly on the track.
        rect.set(strokeWidth, strokeWidth, radius * 2 + strokeWidth, radius * 2 + strokeWidth);
        // The arc starts at -90 degrees, the top, and sweeps clockwise; for example, progress 25
        // of max 100 gives 90 degrees, a quarter ring.
        canvas.drawArc(rect, -90, progress / (float) max * 360, false, paint);
        paint.reset();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int w = width > height ? height : width;
        int dw = w / 2;

        // scale stroke width and radius so that together they fill half the side
        int sum = strokeWidth + radius;
        // For example, the defaults 20 and 75 with w=100 give dw=50, strokeWidth=20*50/95=10 and
        // radius=3750/95=39, so integer division can leave the pair a pixel short of dw. The new
        // values overwrite the fields, so a later measure scales from them.
        strokeWidth = strokeWidth * dw / sum;
        radius = dw * radius / sum;

        this.setMeasuredDimension(w, w);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int pro) {
        progress = pro;
        invalidate();
    }


}
