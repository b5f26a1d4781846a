/*
 * Stand-in for the LoopView wheel picker library (com.weigan.loopview.LoopView): a View that draws
 * a list of strings as a vertical wheel centred on the selected item. Dragging scrolls it, a fling
 * keeps it moving, and when it comes to rest it snaps to the nearest item, which becomes the
 * selection and is reported to OnItemSelectedListener. A tap above or below the centre moves to
 * the tapped item. By default the wheel wraps around; setNotLoop makes it stop at both ends.
 */
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {

    private static final int VISIBLE_ITEMS = 7;
    private static final int MODE_IDLE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_FLING = 2;
    private static final int MODE_SNAP = 3;

    private final List<String> items = new ArrayList<>();
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private final int itemHeight;

    private OnItemSelectedListener listener;
    private boolean loop = true;
    private int initPosition;
    private int selectedItem;
    /** Scroll position in pixels; the item at the centre is scrollPx / itemHeight. */
    private int scrollPx;
    private int mode = MODE_IDLE;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean moved;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        float textSize = 16 * scaled;
        itemHeight = Math.max(1, (int) (textSize * 2.2f));
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(0xFF313131);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize * 0.9f);
        outerPaint.setColor(0xFFAFAFAF);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFD5D5D5);
        linePaint.setStrokeWidth(Math.max(1f, density));
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        setBackgroundColor(Color.WHITE);
    }

    // ---------------------------------------------------------------- public API

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        scroller.forceFinished(true);
        mode = MODE_IDLE;
        int start = items.isEmpty() ? 0 : Math.max(0, Math.min(initPosition, items.size() - 1));
        moveTo(start);
    }

    public void setInitPosition(int position) {
        if (position < 0) {
            return;
        }
        initPosition = position;
        if (!items.isEmpty() && position < items.size()) {
            scroller.forceFinished(true);
            mode = MODE_IDLE;
            moveTo(position);
        }
    }

    /** Moves the wheel to the position, as a user selection: the listener is told. */
    public void setCurrentPosition(int position) {
        if (items.isEmpty() || position < 0 || position >= items.size()) {
            return;
        }
        scroller.forceFinished(true);
        mode = MODE_IDLE;
        moveTo(position);
        notifySelected();
    }

    public void setNotLoop() {
        loop = false;
        if (!items.isEmpty()) {
            scrollPx = clamp(scrollPx);
            selectedItem = indexAt(scrollPx);
        }
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    // ---------------------------------------------------------------- position helpers

    private void moveTo(int position) {
        scrollPx = position * itemHeight;
        selectedItem = items.isEmpty() ? 0 : position;
        invalidate();
    }

    private int clamp(int px) {
        if (loop || items.isEmpty()) {
            return px;
        }
        return Math.max(0, Math.min(px, (items.size() - 1) * itemHeight));
    }

    private int indexAt(int px) {
        if (items.isEmpty()) {
            return 0;
        }
        int raw = Math.round(px / (float) itemHeight);
        return normalize(raw);
    }

    private int normalize(int raw) {
        int n = items.size();
        if (loop) {
            return ((raw % n) + n) % n;
        }
        return Math.max(0, Math.min(raw, n - 1));
    }

    private void notifySelected() {
        selectedItem = indexAt(scrollPx);
        if (listener != null && !items.isEmpty()) {
            listener.onItemSelected(selectedItem);
        }
    }

    private void startSnap() {
        int target = clamp(Math.round(scrollPx / (float) itemHeight) * itemHeight);
        if (target == scrollPx) {
            mode = MODE_IDLE;
            notifySelected();
            invalidate();
        } else {
            mode = MODE_SNAP;
            scroller.startScroll(0, scrollPx, 0, target - scrollPx, 250);
            postInvalidateOnAnimation();
        }
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                mode = MODE_DRAG;
                downY = lastY = event.getY();
                moved = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!moved && Math.abs(y - downY) > touchSlop) {
                    moved = true;
                }
                if (moved) {
                    scrollPx = clamp(scrollPx - Math.round(y - lastY));
                    lastY = y;
                    invalidate();
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                float vy = velocityTracker.getYVelocity();
                recycleTracker();
                if (!moved) {
                    // A tap: move to the item drawn under the finger.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    if (rows != 0) {
                        int target = clamp(scrollPx + rows * itemHeight);
                        mode = MODE_SNAP;
                        scroller.startScroll(0, scrollPx, 0, target - scrollPx, 250);
                        postInvalidateOnAnimation();
                    } else {
                        startSnap();
                    }
                } else if (Math.abs(vy) > minFling) {
                    mode = MODE_FLING;
                    int min = loop ? Integer.MIN_VALUE / 2 : 0;
                    int max = loop ? Integer.MAX_VALUE / 2 : (items.size() - 1) * itemHeight;
                    scroller.fling(0, scrollPx, 0, Math.round(-vy), 0, 0, min, max);
                    postInvalidateOnAnimation();
                } else {
                    startSnap();
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                recycleTracker();
                startSnap();
                return true;
            default:
                return true;
        }
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (mode != MODE_FLING && mode != MODE_SNAP) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollPx = clamp(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (mode == MODE_FLING) {
            startSnap();
        } else {
            scrollPx = clamp(scroller.getFinalY());
            mode = MODE_IDLE;
            notifySelected();
            invalidate();
        }
    }

    // ---------------------------------------------------------------- layout and drawing

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        int wantedWidth = (int) (120 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float half = itemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, linePaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, linePaint);
        if (items.isEmpty()) {
            return;
        }
        int centerRaw = (int) Math.floor(scrollPx / (float) itemHeight);
        int reach = VISIBLE_ITEMS / 2 + 2;
        for (int raw = centerRaw - reach; raw <= centerRaw + reach; raw++) {
            if (!loop && (raw < 0 || raw >= items.size())) {
                continue;
            }
            String text = items.get(normalize(raw));
            // Rows are spaced evenly and drawn flat here, and only the centre row uses the larger
            // paint. The library's LoopView draws its items on a curved wheel, squeezing and
            // shrinking the rows toward the top and bottom edges.
            float itemCenter = centerY + raw * itemHeight - scrollPx;
            boolean centre = Math.abs(itemCenter - centerY) < half;
            Paint paint = centre ? centerPaint : outerPaint;
            float baseline = itemCenter - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text == null ? "" : text, centerX, baseline, paint);
        }
    }
}
