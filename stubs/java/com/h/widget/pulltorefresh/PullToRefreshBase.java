/*
 * Stand-in for the com.h PullToRefresh module (a local library module with no published artifact), written from
 * the app's calls: a vertical layout around one scrolling view. Pulling the view down at its top (or
 * doPullRefreshing) shows the header and calls onPullDownToRefresh; pulling it up at its end shows the footer and
 * calls onPullUpToRefresh. Each stays until onPullDownRefreshComplete / onPullUpRefreshComplete.
 */
package com.h.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float DRAG_RATE = 0.5f;

    private final T refreshableView;
    private final TextView headerView;
    private final TextView footerView;
    private final int touchSlop;
    private final int triggerDistance;
    private OnRefreshListener<T> listener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled;
    private boolean pullingDownRefresh;
    private boolean pullingUpLoad;
    private float downY;
    private int dragDirection;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        headerView = stateText(context);
        footerView = stateText(context);
        refreshableView = createRefreshableView(context, attrs);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    private static TextView stateText(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** The scrolling view this layout wraps. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the wrapped view shows its first row at the top. */
    protected abstract boolean isReadyForPullDown();

    /** Whether the wrapped view shows its last row at the bottom. */
    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        pullLoadEnabled = enabled;
    }

    /** Starts a pull-down refresh after delayMillis, as if the user had pulled. */
    public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startPullDownRefresh();
            }
        }, delayMillis);
    }

    public void onPullDownRefreshComplete() {
        pullingDownRefresh = false;
        setBarHeight(headerView, 0);
    }

    public void onPullUpRefreshComplete() {
        pullingUpLoad = false;
        setBarHeight(footerView, 0);
    }

    private void startPullDownRefresh() {
        if (pullingDownRefresh || pullingUpLoad) {
            return;
        }
        pullingDownRefresh = true;
        headerView.setText("正在刷新...");
        setBarHeight(headerView, triggerDistance);
        if (listener != null) {
            listener.onPullDownToRefresh(this);
        }
    }

    private void startPullUpLoad() {
        if (pullingDownRefresh || pullingUpLoad) {
            return;
        }
        pullingUpLoad = true;
        footerView.setText("正在加载...");
        setBarHeight(footerView, triggerDistance);
        if (listener != null) {
            listener.onPullUpToRefresh(this);
        }
    }

    private void setBarHeight(View bar, int height) {
        LayoutParams params = (LayoutParams) bar.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            bar.setLayoutParams(params);
        }
    }

    private int directionFor(float dy) {
        if (pullingDownRefresh || pullingUpLoad) {
            return 0;
        }
        if (dy > touchSlop && pullRefreshEnabled && isReadyForPullDown()) {
            return 1;
        }
        if (dy < -touchSlop && pullLoadEnabled && isReadyForPullUp()) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragDirection == 0) {
            dragDirection = directionFor(ev.getY() - downY);
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = directionFor(dy);
                }
                if (dragDirection > 0) {
                    int height = Math.max(0, (int) (dy * DRAG_RATE));
                    headerView.setText(height >= triggerDistance ? "松开刷新" : "下拉刷新");
                    setBarHeight(headerView, height);
                } else if (dragDirection < 0) {
                    int height = Math.max(0, (int) (-dy * DRAG_RATE));
                    footerView.setText(height >= triggerDistance ? "松开加载" : "上拉加载");
                    setBarHeight(footerView, height);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection > 0) {
                    if (dy * DRAG_RATE >= triggerDistance) {
                        startPullDownRefresh();
                    } else {
                        setBarHeight(headerView, 0);
                    }
                } else if (dragDirection < 0) {
                    if (-dy * DRAG_RATE >= triggerDistance) {
                        startPullUpLoad();
                    } else {
                        setBarHeight(footerView, 0);
                    }
                }
                dragDirection = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
