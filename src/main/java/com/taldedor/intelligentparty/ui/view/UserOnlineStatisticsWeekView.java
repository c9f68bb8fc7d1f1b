/*
 * Draws one week row of the haibin calendar view. The library passes only x, so every y is
 * measured from the top of the row. The selected day gets a filled, inset green box and scheme
 * days get a small faint dot near the bottom. The day number and lunar text are drawn with paints
 * inherited from WeekView, and sizes are converted from dp once in the constructor.
 */
package com.taldedor.intelligentparty.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class UserOnlineStatisticsWeekView extends WeekView {
    private int rectInset;
    private float radius;
    /**
     * Used only to draw the scheme dot.
     */
    private Paint paint = new Paint();

    public UserOnlineStatisticsWeekView(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF333333);
        paint.setFakeBoldText(true);
        rectInset = dpToPx(getContext(), 4);
        // Radius of the scheme dot, 2 dp converted to pixels.
        radius = dpToPx(context, 2);
    }

    /**
     * Left empty, so nothing is prepared before a row is drawn.
     */
    @Override
    public void onPreviewHook() {

    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean b) {
        // The inherited mSelectedPaint is set up again on every call.
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(Color.parseColor("#39AB1E"));
        // A week row has no y offset, so the box runs from rectInset to mItemHeight - rectInset.
        canvas.drawRect(x + rectInset, rectInset, x + mItemWidth - rectInset, mItemHeight - rectInset, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        paint.setColor(Color.parseColor("#2039AB1E"));
        // The dot is centred in the cell, 3 × rectInset above the row's bottom: in an 80 px row
        // with an 8 px inset, its centre is at y = 56.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - rectInset * 3, radius, paint);
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Negative offset: the baseline cy + mTextBaseLine sits mItemHeight/6 above mTextBaseLine.
        int cy = -mItemHeight / 6;
        // In both branches selection is checked first, and a selected day gets only its number,
        // with no lunar line.
        if (hasScheme) {
            if (isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + mTextBaseLine, mSelectTextPaint); //DRAW选中
            } else {
                // Days with a scheme that fall outside the current month use mCurMonthTextPaint,
                // not an other-month paint.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + mTextBaseLine,
                        calendar.isCurrentDay() ? mCurDayTextPaint :
                                calendar.isCurrentMonth() ? mSchemeTextPaint : mCurMonthTextPaint); //绘制标定的日子数
                // With an 80 px row, cy is (-80)/6 = -13 by integer division. The day baseline is
                // mTextBaseLine - 13 and the lunar baseline is mTextBaseLine + 8.
                canvas.drawText(calendar.getLunar(), cx, mItemHeight / 10 + mTextBaseLine,
                        calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                                mCurMonthLunarTextPaint);  //绘制地下的农历数字
            }
        } else {
            if (isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + mTextBaseLine, mSelectTextPaint);
            } else {
                // Without a scheme there is no current-month check: non-today days use mCurMonthTextPaint.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + mTextBaseLine,
                        calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);

                canvas.drawText(calendar.getLunar(), cx, mItemHeight / 10 + mTextBaseLine, calendar.isCurrentDay() ? mCurDayLunarTextPaint : mCurMonthLunarTextPaint);
            }
        }
    }

    /**
     * Same rounding as the month view: dp times density, plus 0.5, then truncated.
     */
    private static int dpToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
