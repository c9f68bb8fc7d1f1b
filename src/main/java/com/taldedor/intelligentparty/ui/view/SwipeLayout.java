/*
 * Swipe-to-reveal row: the first child is the content, laid out at the left, and the second is a
 * menu placed just past its right edge. A ViewDragHelper drags either child horizontally and moves
 * the other by the same amount, then settles the pair open or closed on release. The
 * SwipeLayoutManager singleton is given this row as current while its content is shifted left, and
 * reset when the content returns to 0. A touch on a row the manager does not report as current
 * closes the current one and is swallowed. onFinishInflate must have found both children before
 * layout or any touch.
 */
package com.taldedor.intelligentparty.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import unnamed.SwipeLayoutManager;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeLayout extends FrameLayout {

    private View contentView;
    private View menuView;
    private ViewDragHelper dragHelper;
    /**
     * Distance in pixels below which a finger movement still counts as a tap.
     */
    private int touchSlop;
    private float downX;
    private float downY;
    private long downTime;

    public SwipeLayout(Context context) {
        super(context);
        init();
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        dragHelper = ViewDragHelper.create(this, dragCallback);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
        menuView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        //对contentView和menuView布局
        //layout(l,t,r,b);由父控件调用，传入具体左上右下
        //view的getLeft(),getTop(),getRight(),getBottom()是获取view四个顶点的距离父控件四边距离与内容无关
        //contentView的左右定位固定为0，getLeft()和getRight()之间相差getMeasuredWidth()
        contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        // The menu sits directly right of the content: with content 1080 px and menu 300 px wide
        // it spans 1080 to 1380, outside the row until dragged in.
        menuView.layout(contentView.getMeasuredWidth(), 0, contentView.getMeasuredWidth() + menuView.getMeasuredWidth(), menuView.getMeasuredHeight());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //请求父控件不要拦截
        //request：请求，disallow: 不允许, intercept： 拦截
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = dragHelper.shouldInterceptTouchEvent(ev);
        // Taking the gesture here keeps the children from receiving it; onTouchEvent then consumes
        // it without dragging.
        if (!SwipeLayoutManager.getInstance().isCurrent(this)) {
            SwipeLayoutManager.getInstance().closeCurrent();
            intercept = true;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!SwipeLayoutManager.getInstance().isCurrent(this)) {
            //请求父控件不要拦截
            requestDisallowInterceptTouchEvent(true);
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                float tempX = event.getX();
                float tempY = event.getY();
                float deltaX = tempX - downX;
                float deltaY = tempY - downY;
                float distance = (float) Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaY, 2));
                long delay = System.currentTimeMillis() - downTime;
                //按下时间短且移动距离小，视为点击
                if (delay < 400 && distance < touchSlop) {
                    if (onSwipeLayoutClickListener != null) {
                        onSwipeLayoutClickListener.onClick();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                tempX = event.getX();
                tempY = event.getY();
                deltaX = tempX - downX;
                deltaY = tempY - downY;
                // Mostly horizontal movement keeps the parent from taking over while the row is
                // being swiped.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTime = System.currentTimeMillis();
                break;
        }
        // Every event, including the down that records the tap start, is fed to the drag helper,
        // which performs the actual dragging.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SwipeLayoutManager.getInstance().reset();
    }

    /**
     * Field initializers run before the constructor body, so this is already set when init()
     * passes it to ViewDragHelper.create.
     */
    ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        //是否捕获该子view
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == contentView || child == menuView;
        }

        //规定水平滑动的范围
        @Override
        public int getViewHorizontalDragRange(View child) {
            // Any positive value lets ViewDragHelper start a horizontal drag on a child that is
            // itself clickable; the actual bounds come from clampViewPositionHorizontal.
            return 1;
        }

        //水平移动时限定条件
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            //限制contentView，向左滑动时最多拉到menuView宽度的距离，向右滑回到原位置
            if (child == contentView) {
                // Keeps the content's left within -menuWidth..0: with a 300 px menu, a proposed
                // left of -350 becomes -300 and 20 becomes 0.
                if (left > 0) {
                    left = 0;
                } else if (left < -menuView.getMeasuredWidth()) {
                    left = -menuView.getMeasuredWidth();
                }
            } else if (child == menuView) {
                //限制menuView，向左滑定住不动，向右置于屏幕之外
                if (left > contentView.getMeasuredWidth()) {
                    left = contentView.getMeasuredWidth();
                } else if (left < contentView.getMeasuredWidth() - menuView.getMeasuredWidth()) {
                    left = contentView.getMeasuredWidth() - menuView.getMeasuredWidth();
                }
            }

            return left;
        }

        //位置变化时，联动移动另一个子view
        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            if (changedView == contentView) {
                // The other child follows by the same dx, so the two stay edge to edge whichever
                // one is dragged.
                int contentViewDx = menuView.getLeft() + dx;
                menuView.layout(contentViewDx, 0, contentViewDx + menuView.getMeasuredWidth(), menuView.getBottom());
            } else if (changedView == menuView) {
                int contentViewDx = contentView.getLeft() + dx;
                contentView.layout(contentViewDx, 0, contentViewDx + contentView.getMeasuredWidth(), contentView.getBottom());
            }
            //如果contentView滑动则当前选中的是本类（需要放在下面，因为上面的滑动完成后改变了位置）
            if (contentView.getLeft() < 0) {
                SwipeLayoutManager.getInstance().setCurrentLayout(SwipeLayout.this);
            } else if (contentView.getLeft() == 0) {
                SwipeLayoutManager.getInstance().reset();
            }
        }

        //手指抬起时动画
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            //如果contentView左滑超过menuView的一半则展开，否则回到原来的位置
            if (contentView.getLeft() < -menuView.getMeasuredWidth() / 2) {
                open();
            } else {
                close();
            }

        }
    };

    //回弹和展开
    public void close() {
        // Only the content is slid; onViewPositionChanged moves the menu along on each settling
        // step driven by computeScroll.
        dragHelper.smoothSlideViewTo(contentView, 0, 0);
        ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
    }

    public void open() {
        dragHelper.smoothSlideViewTo(contentView, -menuView.getMeasuredWidth(), 0);
        ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Keeps requesting frames while the helper is still settling a slide started by open or
        // close.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
        }
    }

    private OnSwipeLayoutClickListener onSwipeLayoutClickListener;

    public void setOnSwipeLayoutClickListner(OnSwipeLayoutClickListener onSwipeLayoutClickListener) {
        this.onSwipeLayoutClickListener = onSwipeLayoutClickListener;
    }


    public interface OnSwipeLayoutClickListener {
        void onClick();
    }
}
