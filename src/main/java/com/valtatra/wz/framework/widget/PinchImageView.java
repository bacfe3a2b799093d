/*
 * Zooms the drawn image with a two-finger pinch. The scale detector's callback clamps the running
 * scale to the range 1 to 4 and folds each step into zoomMatrix around the pinch focus, and onDraw
 * applies that matrix before the normal image drawing. onTouchEvent feeds every event to the
 * detector first. As soon as a second finger or a scale gesture shows up, it sends the base class
 * one cancel and swallows the rest of that gesture, so a pinch never ends as a click.
 */
package com.valtatra.wz.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that zooms with a two-finger pinch (1x to 4x, around the pinch centre). A single
 * tap still reaches the click listener.
 */
public class PinchImageView extends AppCompatImageView {

    public ScaleGestureDetector scaleDetector;
    public Matrix zoomMatrix = new Matrix();
    public float scale = 1f;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new total scale to 1–4, then divides by the old scale to get the step
                // actually applied. For example, at scale 3.5 a gesture factor of 1.5 would give
                // 5.25, which clamps to 4, so factor becomes 4 / 3.5 ≈ 1.14.
                float factor = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                // Back at exactly 1, the matrix is reset to identity rather than scaled, which
                // drops the translation that scaling around focus points has built up.
                if (scale == 1f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                }
                invalidate();
                return true;
            }
        });
    }

    /**
     * Set once a gesture becomes a pinch and kept until the next ACTION_DOWN, so the last finger
     * lifting after a pinch is swallowed too.
     */
    private boolean pinching;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pinching = false;
        }
        if (event.getPointerCount() > 1 || scaleDetector.isInProgress() || pinching) {
            if (!pinching) {
                pinching = true;
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(zoomMatrix);
        super.onDraw(canvas);
        canvas.restore();
    }
}
