/*
 * Draws custom month-grid cells for the haibin calendar view, which calls these hooks for each day
 * cell. The selected day gets a filled, inset green box and scheme days get a faint tint of the
 * same green. The day number and lunar text are then drawn with paints inherited from MonthView.
 * The constructor converts dp sizes to pixels once, so every draw call reuses the same insets.
 */
package com.taldedor.intelligentparty.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class UserOnlineStatisticsMonthView extends MonthView {
    /**
     * Pixel inset on every side of a cell, shared by the selected and scheme boxes so the two line
     * up exactly.
     */
    private int rectInset;
    private int smallPadding;
    private int largePadding;
    private float radius;
    /**
     * Used only by onDrawScheme, which sets its colour again on every call.
     */
    private Paint paint = new Paint();


    public UserOnlineStatisticsMonthView(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF333333);
        paint.setFakeBoldText(true);
        // At a density of 2.0, 4 dp gives 8 px.
        rectInset = dpToPx(getContext(), 4);
        smallPadding = dpToPx(getContext(), 2);
        largePadding = dpToPx(getContext(), 8);
        radius = dpToPx(context, 2);

    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean b) {

        // mSelectedPaint is inherited, so its style and colour are set again on each call.
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(Color.parseColor("#39AB1E"));
        // With a 100x80 cell and an 8 px inset, the box is 84x64 and starts 8 px in from the
        // cell's top-left corner (x, y).
        canvas.drawRect(x + rectInset, y + rectInset, x + mItemWidth - rectInset, y + mItemHeight - rectInset, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // Same RGB as the selected colour, but with alpha 0x20 in #AARRGGBB form, which gives a
        // faint tint.
        paint.setColor(Color.parseColor("#2039AB1E"));
        canvas.drawRect(x + rectInset, y + rectInset, x + mItemWidth - rectInset, y + mItemHeight - rectInset, paint);
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Integer division: if mItemHeight is 100, this lifts the text by 16 px.
        int cy = y - mItemHeight / 6;

        // Scheme days do not check selection, so a selected scheme day keeps its scheme, today or
        // other-month paint.
        if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

            // The lunar baseline is y + mItemHeight/10 + mTextBaseLine. With a 100 px cell it sits
            // 26 px below the day number's baseline (10 + 16).
            canvas.drawText(calendar.getLunar(), cx, y + mItemHeight / 10 + mTextBaseLine, calendar.isCurrentDay() ? mCurDayLunarTextPaint : mCurMonthLunarTextPaint);
        } else {
            // Without a scheme, selection wins over the today and month paints.
            if (isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + mTextBaseLine, mSelectTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + mTextBaseLine,
                        calendar.isCurrentDay() ? mCurDayTextPaint :
                                calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint); ///正常日子 (月份之内的日子)
            }

            // This branch always uses the current-month lunar paint, even for today.
            canvas.drawText(calendar.getLunar(), cx, y + mItemHeight / 10 + mTextBaseLine, mCurMonthLunarTextPaint);   ///底部的文字
        }
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 2 dp at density
     * 1.75 is 3.5 + 0.5 = 4.0, which gives 4.
     */
    private static int dpToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
