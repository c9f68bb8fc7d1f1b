/*
 * Stand-in for haibin CalendarView 3.x (com.haibin.calendarview, not served by any registry), written from the
 * app's calls: what month and week views share: the cell size, the text baseline and the paints the app's
 * subclasses draw with, and the days they show.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {

    protected int mItemWidth;
    protected int mItemHeight;
    /** Offset from a cell's top at which its day number's baseline sits, centring the text. */
    protected float mTextBaseLine;

    protected Paint mCurMonthTextPaint = textPaint(0xFF111111, 16);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFBBBBBB, 16);
    protected Paint mCurDayTextPaint = textPaint(Color.RED, 16);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE, 16);
    protected Paint mSchemeTextPaint = textPaint(0xFF111111, 16);
    protected Paint mCurMonthLunarTextPaint = textPaint(0xFF999999, 10);
    protected Paint mCurDayLunarTextPaint = textPaint(Color.RED, 10);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The days shown, row by row. */
    protected final List<Calendar> mItems = new ArrayList<>();
    CalendarView calendarView;

    public BaseView(Context context) {
        super(context);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF2196F3);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0x402196F3);
    }

    private Paint textPaint(int color, int sizeSp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(sizeSp * getContext().getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    /** Called before each drawing pass; subclasses may prepare their own paints here. */
    protected void onPreviewHook() {
    }

    void setItems(List<Calendar> items, int itemHeight) {
        mItems.clear();
        mItems.addAll(items);
        mItemHeight = itemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        requestLayout();
        invalidate();
    }

    protected boolean hasScheme(Calendar calendar) {
        return calendarView != null && calendarView.schemeOf(calendar) != null;
    }

    protected boolean isSelected(Calendar calendar) {
        return calendarView != null && calendar.equals(calendarView.getSelectedCalendar());
    }

    /** Gives a day the scheme the app set for its date. */
    protected Calendar withScheme(Calendar calendar) {
        Calendar scheme = calendarView == null ? null : calendarView.schemeOf(calendar);
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
            calendar.setSchemeColor(scheme.getSchemeColor());
        }
        return calendar;
    }

    protected int rows() {
        return (mItems.size() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, rows() * mItemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int column = Math.min(6, (int) (event.getX() / mItemWidth));
            int row = (int) (event.getY() / mItemHeight);
            int index = row * 7 + column;
            if (index >= 0 && index < mItems.size() && calendarView != null) {
                calendarView.onDayClicked(mItems.get(index));
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
