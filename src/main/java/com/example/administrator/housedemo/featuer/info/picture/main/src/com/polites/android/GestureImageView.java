/*
 * Zooms and pans the whole view rather than the image inside it. Pinches update the scale field,
 * which setScaleX and setScaleY apply, and panTo clamps the translation so the scaled view's edges
 * never move inside its own frame. onTouchEvent passes each event to the scale detector first,
 * then tracks raw screen positions to pan with one finger and to decide whether the touch was a
 * tap.
 */
package com.example.administrator.housedemo.featuer.info.picture.main.src.com.polites.android;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * An ImageView that shows the whole picture, zooms with a pinch (up to four times) and, while
 * zoomed, pans with one finger inside the picture's bounds; a plain tap still clicks.
 */
public class GestureImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;
    private float scale = 1f;
    private float lastX, lastY, downX, downY;
    private boolean moved;

    public GestureImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the running scale by this step's factor and clamps it to 1..4; for
                // example 3.5 × 1.5 = 5.25 becomes 4.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                // Zooming out shrinks the allowed offset, so the current translation is clamped
                // again.
                panTo(getTranslationX(), getTranslationY());
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // While zoomed the pager must not page, so the drag pans the picture instead.
        getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because panning moves the view itself, which
                // would shift view-local coordinates under the finger.
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                moved = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger means a pinch, so lifting the fingers afterwards must not count
                // as a click.
                moved = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getRawX() - downX) > touchSlop || Math.abs(event.getRawY() - downY) > touchSlop) {
                    moved = true;
                }
                if (scale > 1f && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    panTo(getTranslationX() + event.getRawX() - lastX, getTranslationY() + event.getRawY() - lastY);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    performClick();
                }
                break;
            default:
                break;
        }
        // Consuming ACTION_DOWN is what keeps the later move and up events coming to this view.
        return true;
    }

    private void panTo(float x, float y) {
        // With the default centre pivot, scaling grows each side by (scale - 1) * width / 2; for
        // example, width 1000 at scale 2 allows ±500.
        float maxX = (scale - 1f) * getWidth() / 2f;
        float maxY = (scale - 1f) * getHeight() / 2f;
        setTranslationX(Math.max(-maxX, Math.min(maxX, x)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, y)));
    }
}
