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
    private Paint paint = new Paint();

    public UserOnlineStatisticsWeekView(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF333333);
        paint.setFakeBoldText(true);
        // Sizes are in dp and converted once here. With density 3.0, rectInset is 12 px and radius
        // is 6 px.
        rectInset = dpToPx(getContext(), 4);
        radius = dpToPx(context, 2);
    }

    /**
     * Left empty on purpose: this view does nothing at this point.
     */
    @Override
    public void a() {

    }

    @Override
    public boolean a(Canvas canvas, Calendar calendar, int x, boolean b) {
        // Style and colour are set again on every call because this paint is shared.
        i.setStyle(Paint.Style.FILL);
        i.setColor(Color.parseColor("#39AB1E"));
        // A week row has no y offset, so the box runs from rectInset to p - rectInset.
        canvas.drawRect(x + rectInset, rectInset, x + q - rectInset, p - rectInset, i);
        return true;
    }

    @Override
    public void a(Canvas canvas, Calendar calendar, int x) {
        paint.setColor(Color.parseColor("#2039AB1E"));
        // Scheme days get a dot instead of a box, centred in the cell and rectInset*3 above its
        // bottom (12 dp with a 4 dp inset).
        canvas.drawCircle(x + q / 2, p - rectInset * 3, radius, paint);
    }

    @Override
    public void a(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;
        // Negative offset: the baseline cy + r sits p/6 above r.
        int cy = -p / 6;
        if (hasScheme) {
            // Selected cells draw only the day number, with no lunar text.
            if (isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + r, k); //DRAW选中
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + r,
                        calendar.isCurrentDay() ? l :
                                calendar.isCurrentMonth() ? j : b); //绘制标定的日子数
                canvas.drawText(calendar.getLunar(), cx, p / 10 + r,
                        calendar.isCurrentDay() ? m :
                                d);  //绘制地下的农历数字
            }
        } else {
            if (isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + r, k);
            } else {
                // Without a scheme there is no current-month paint: non-today days use b.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + r,
                        calendar.isCurrentDay() ? l : b);

                canvas.drawText(calendar.getLunar(), cx, p / 10 + r, calendar.isCurrentDay() ? m : d);
            }
        }
    }

    private static int dpToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
