package com.valtatra.wz.framework.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 签名画板: records the strokes a finger draws and hands back the signature as a bitmap on a white
 * background. The listener hears of every finished stroke.
 */
public class PaintView extends View {

    public List<Path> paths = new ArrayList<>();
    public Path currentPath;
    public Paint paint;
    // true while the signature bitmap is being built at the end of a stroke
    public boolean generating = false;
    public OnPaintListener listener;

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(8f);
    }

    public void setOnFinishPaintListener(OnPaintListener listener) {
        this.listener = listener;
    }

    /**
     * true when no stroke has been drawn since the last clear.
     */
    public boolean isEmpty() {
        return paths.isEmpty();
    }

    public boolean isGenerating() {
        return generating;
    }

    /**
     * Wipes all strokes. The listener is not told; callers reset their own state.
     */
    public void clear() {
        paths.clear();
        currentPath = null;
        invalidate();
    }

    /**
     * The signature as drawn, at the view's size (1x1 before layout).
     */
    public Bitmap getBitmap() {
        generating = true;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (Path path : paths) {
            canvas.drawPath(path, paint);
        }
        generating = false;
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                paths.add(currentPath);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                    currentPath = null;
                    if (listener != null) {
                        listener.onPaintChanged();
                        listener.onPaintFinished();
                    }
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path path : paths) {
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Both hooks run at the end of each stroke; implement the one needed.
     */
    public interface OnPaintListener {
        default void onPaintChanged() {
        }

        default void onPaintFinished() {
        }
    }
}
