// Stand-in for android-zxingLibrary's ViewfinderView (com.uuzuche.lib_zxing.view), which no
// registry serves: the scan frame drawn over the camera preview, with the candidate result points
// the decoder reports through a(ResultPoint) (the name this app calls).
package com.uuzuche.lib_zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

public class ViewfinderView extends View {
    public static final int MAX_POINTS = 20;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<ResultPoint> possibleResultPoints = new ArrayList<>();

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a point the decoder found; only the latest MAX_POINTS are kept and drawn.
     */
    public void a(ResultPoint point) {
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
            if (possibleResultPoints.size() > MAX_POINTS) {
                possibleResultPoints.remove(0);
            }
        }
        postInvalidate();
    }

    public Rect getFrame() {
        int size = Math.min(getWidth(), getHeight()) * 5 / 8;
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        return new Rect(left, top, left + size, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = getFrame();
        int width = getWidth();
        int height = getHeight();
        // Dimmed surroundings, frame border, then the candidate points inside the frame.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
        canvas.drawRect(frame, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.YELLOW);
        synchronized (possibleResultPoints) {
            for (ResultPoint point : possibleResultPoints) {
                canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6, paint);
            }
        }
    }
}
