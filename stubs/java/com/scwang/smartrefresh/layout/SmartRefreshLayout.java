/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout.SmartRefreshLayout):
 * a FrameLayout around one content view. Dragging down while the content cannot scroll up starts
 * a refresh (OnRefreshListener.onRefresh); dragging up while the content cannot scroll further
 * down starts a load-more (OnLoadMoreListener.onLoadMore). The finish* calls end those states;
 * after finishLoadMoreWithNoMoreData no load-more starts until setNoMoreData(false) or the end of
 * a started refresh. The header and footer are a line of status text drawn in the gap left by
 * moving the content.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    /** Height of the header/footer gap, also the drag distance that triggers an action. */
    private final int triggerDistance;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean noMoreData;

    private int state = STATE_NONE;
    /** Incremented whenever a refresh/load starts or ends, so stale delayed finishes are ignored. */
    private int generation;
    private float downY;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        triggerDistance = (int) (60 * density + 0.5f);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        setWillNotDraw(false);
    }

    // ---------------------------------------------------------------- listeners and switches

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        this.enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    // ---------------------------------------------------------------- starting

    @Override
    public boolean autoRefresh() {
        // This stub starts the refresh at once, so onRefresh runs inside this call. The library
        // instead animates the header open and calls onRefresh once that animation reaches the
        // refreshing state.
        if (!enableRefresh || (state != STATE_NONE && state != STATE_PULL_DOWN)) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || (state != STATE_NONE && state != STATE_PULL_UP)) {
            return false;
        }
        startLoadMore();
        return true;
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        generation++;
        setOffset(triggerDistance);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh(3000);
        }
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        generation++;
        setOffset(-triggerDistance);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore(2000);
        }
    }

    // ---------------------------------------------------------------- finishing

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored in this stub, so true and false end the refresh the same
        // way. In the library, false makes the header show its failed state before closing.
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        final int expected = generation;
        Runnable end = new Runnable() {
            @Override
            public void run() {
                // A finished refresh means fresh data: load-more is offered again.
                if (state == STATE_REFRESHING && generation == expected) {
                    noMoreData = false;
                    endState();
                }
            }
        };
        if (delayed <= 0) {
            end.run();
        } else {
            handler.postDelayed(end, delayed);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        final int expected = generation;
        Runnable end = new Runnable() {
            @Override
            public void run() {
                if (state == STATE_LOADING && generation == expected) {
                    endState();
                }
            }
        };
        if (delayed <= 0) {
            end.run();
        } else {
            handler.postDelayed(end, delayed);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        if (state == STATE_LOADING) {
            endState();
        }
        invalidate();
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        invalidate();
        return this;
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        if (state != STATE_NONE) {
            endState();
        }
        return this;
    }

    private void endState() {
        state = STATE_NONE;
        generation++;
        setOffset(0);
    }

    // ---------------------------------------------------------------- state getters

    public boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    // ---------------------------------------------------------------- gestures

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Whether the view, or a visible view inside it, can still scroll in the direction. */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean canPullDown() {
        return enableRefresh && state == STATE_NONE && !canScroll(content(), -1);
    }

    private boolean canPullUp() {
        if (!enableLoadMore || noMoreData || state != STATE_NONE) {
            return false;
        }
        View content = content();
        if (canScroll(content, 1)) {
            return false;
        }
        // Content that does not fill the layout can neither scroll up nor down.
        boolean full = canScroll(content, -1);
        return full || enableLoadMoreWhenContentNotFull;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPossible(ev.getY() - downY);
            default:
                return false;
        }
    }

    private boolean startDragIfPossible(float dy) {
        if (state == STATE_PULL_DOWN || state == STATE_PULL_UP) {
            return true;
        }
        if (dy > touchSlop && canPullDown()) {
            state = STATE_PULL_DOWN;
            downY += touchSlop;
            return true;
        }
        if (dy < -touchSlop && canPullUp()) {
            state = STATE_PULL_UP;
            downY -= touchSlop;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (!startDragIfPossible(dy)) {
                    return true;
                }
                dy = ev.getY() - downY;
                if (state == STATE_PULL_DOWN) {
                    setOffset(Math.max(0f, dy / 2f));
                } else if (state == STATE_PULL_UP) {
                    setOffset(Math.min(0f, dy / 2f));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (state == STATE_PULL_DOWN) {
                    if (released && offset >= triggerDistance) {
                        startRefresh();
                    } else {
                        state = STATE_NONE;
                        setOffset(0);
                    }
                } else if (state == STATE_PULL_UP) {
                    if (released && -offset >= triggerDistance) {
                        startLoadMore();
                    } else {
                        state = STATE_NONE;
                        setOffset(0);
                    }
                }
                return true;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }

    // ---------------------------------------------------------------- drawing

    private void setOffset(float value) {
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        String text = null;
        float y;
        if (offset > 0) {
            if (state == STATE_REFRESHING) {
                text = "正在刷新...";
            } else {
                text = offset >= triggerDistance ? "释放立即刷新" : "下拉可以刷新";
            }
            y = offset / 2f;
        } else if (offset < 0) {
            if (state == STATE_LOADING) {
                text = "正在加载...";
            } else {
                text = -offset >= triggerDistance ? "释放立即加载" : "上拉加载更多";
            }
            y = getHeight() + offset / 2f;
        } else {
            return;
        }
        canvas.drawText(text, getWidth() / 2f, y - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
