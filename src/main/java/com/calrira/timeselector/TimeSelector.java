/*
 * Builds its picker dialog entirely in code. The constructor turns the start and end text into
 * Calendars, and the setters adjust the shared selected Calendar and the options. show then clamps
 * selected into the range, builds one wheel per field and wires the buttons. Each wheel writes its
 * pick straight into selected, and the confirm button clamps again before formatting, so the range
 * is applied at show and on confirm, not while scrolling. Set the mode, loop and start time before
 * show, because the wheels read them when they are built.
 */
package com.calrira.timeselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date and time picker in a dialog at the bottom of the screen: one wheel ({@link PickerView}) per
 * field of the mode (year-month, year-month-day or year-month-day hour:minute), limited to the
 * range given at construction. "确定" hands the picked time to the ResultHandler as text in the
 * mode's pattern ("2024-05", "2024-05-06" or "2024-05-06 09:30").
 */
public class TimeSelector {

    public enum MODE {
        YM("yyyy-MM"),
        YMD("yyyy-MM-dd"),
        YMDHM("yyyy-MM-dd HH:mm");

        /**
         * Used both to format the result and, in setTime, to read a start time.
         */
        final String pattern;

        MODE(String pattern) {
            this.pattern = pattern;
        }
    }

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final ResultHandler handler;
    private final Calendar start;
    private final Calendar end;
    /**
     * The one Calendar shared by setTime, the wheels and the confirm button. Cancelling leaves the
     * wheel changes in it, so a later show starts from them.
     */
    private final Calendar selected = Calendar.getInstance();
    private MODE mode = MODE.YMDHM;
    private boolean loop = false;
    /**
     * Set by setTime and setSelectedTime and never cleared, so setUseCurrentTime stops resetting
     * selected once any time was given.
     */
    private boolean timeGiven = false;

    /**
     * @param startDate first time that can be picked, "yyyy-MM-dd HH:mm" (seconds may follow)
     * @param endDate   last time that can be picked, same pattern
     */
    public TimeSelector(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        // Null or unreadable text leaves the fallback, so start becomes 1900-01-01 00:00 and end
        // becomes 2100-01-01 00:00.
        this.start = parse(startDate, 1900);
        this.end = parse(endDate, 2100);
        selected.setTimeInMillis(System.currentTimeMillis());
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    /**
     * Whether the wheels run round (after the last value comes the first again).
     */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /**
     * Starts the wheels at this time (text in any of the mode patterns); text that cannot be read
     * is ignored.
     */
    public void setTime(String time) {
        if (time == null) {
            return;
        }
        String text = time.trim();
        // The longest pattern goes first, because parse(String) may stop before the end of the
        // text. If yyyy-MM were tried first, "2024-05-06 09:30" would already succeed as May 2024
        // and lose the day and time.
        for (MODE m : new MODE[]{MODE.YMDHM, MODE.YMD, MODE.YM}) {
            try {
                Date date = new SimpleDateFormat(m.pattern, Locale.CHINA).parse(text);
                selected.setTime(date);
                timeGiven = true;
                return;
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
    }

    public void setSelectedTime(int year, int month, int day, int hour, int minute) {
        // The month is 1-based here and converted for Calendar, so setSelectedTime(2024, 5, 6, 9,
        // 30) gives 6 May 2024 09:30:00.
        selected.set(year, month - 1, day, hour, minute, 0);
        timeGiven = true;
    }

    /**
     * With true and no time given, the wheels start at the current time.
     */
    public void setUseCurrentTime(boolean useCurrentTime) {
        // With false, or after a time was given, nothing changes.
        if (useCurrentTime && !timeGiven) {
            selected.setTimeInMillis(System.currentTimeMillis());
        }
    }

    public void show() {
        // Clamping before the wheels are built keeps the selected year among the year wheel's
        // items, so setSelected finds a matching entry.
        clampSelected();
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消");
        // The title cell is an empty TextView that takes the middle half of the row, weight 2 of
        // 4.
        TextView title = button("");
        TextView ok = button("确定");
        ok.setTextColor(Color.parseColor("#E53935"));
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        int wheelHeight = dp(200);
        // The year wheel spans only the range's years, while the month, day, hour and minute
        // wheels always show their full spans. Picks outside the range are corrected only on
        // confirm.
        wheels.addView(wheel(Calendar.YEAR, start.get(Calendar.YEAR), end.get(Calendar.YEAR), "%04d"), weight(wheelHeight));
        wheels.addView(wheel(Calendar.MONTH, 1, 12, "%02d"), weight(wheelHeight));
        if (mode != MODE.YM) {
            // Days always run from 1 to 31. onSelect caps a pick past the month's end, so 31 in
            // April is stored as April 30.
            wheels.addView(wheel(Calendar.DAY_OF_MONTH, 1, 31, "%02d"), weight(wheelHeight));
        }
        if (mode == MODE.YMDHM) {
            wheels.addView(wheel(Calendar.HOUR_OF_DAY, 0, 23, "%02d"), weight(wheelHeight));
            wheels.addView(wheel(Calendar.MINUTE, 0, 59, "%02d"), weight(wheelHeight));
        }
        root.addView(wheels);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Snaps an out-of-range pick to the nearest bound. With start 2020-03-15 08:00,
                // picking 2020-03-01 in YMD mode returns "2020-03-15".
                clampSelected();
                dialog.dismiss();
                // With no handler the dialog just closes.
                if (handler != null) {
                    handler.handle(new SimpleDateFormat(mode.pattern, Locale.CHINA).format(selected.getTime()));
                }
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private PickerView wheel(final int field, int from, int to, final String format) {
        PickerView picker = new PickerView(context);
        picker.setIsLoop(loop);
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(String.format(Locale.ROOT, format, i));
        }
        picker.setData(items);
        // Calendar.MONTH counts from 0, so May (4) is shown as "05".
        int value = selected.get(field) + (field == Calendar.MONTH ? 1 : 0);
        // The items and the start value use the same pattern and Locale.ROOT, so this text matches
        // an item exactly.
        picker.setSelected(String.format(Locale.ROOT, format, value));
        picker.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // Item text such as "05" parses to 5.
                int picked = Integer.parseInt(text);
                if (field == Calendar.MONTH) {
                    int day = selected.get(Calendar.DAY_OF_MONTH);
                    // The day is set to 1 before the month so that getActualMaximum measures the
                    // new month. From 31 January 2023, picking 02 gives day 1 of February, a
                    // maximum of 28, and so 28 February. Without this step, 31 February would
                    // first roll into March.
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    selected.set(Calendar.MONTH, picked - 1);
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                } else if (field == Calendar.DAY_OF_MONTH) {
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(picked, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                } else if (field == Calendar.YEAR) {
                    // The same step applies to the year for 29 February: picking 2023 from 29
                    // February 2024 gives 28 February 2023.
                    int day = selected.get(Calendar.DAY_OF_MONTH);
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    selected.set(Calendar.YEAR, picked);
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                } else {
                    // Hour and minute need no capping, since their wheels hold only valid values.
                    selected.set(field, picked);
                }
            }
        });
        return picker;
    }

    private void clampSelected() {
        // Compares to the millisecond, including the seconds of the current time, and leaves
        // selected unchanged when it is in range.
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private static Calendar parse(String text, int fallbackYear) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time, so the fallback is midnight rather than the moment of the
        // call.
        calendar.clear();
        calendar.set(fallbackYear, Calendar.JANUARY, 1);
        if (text == null) {
            return calendar;
        }
        String value = text.trim();
        // Cuts the text to the 16 characters of yyyy-MM-dd HH:mm, so "2020-01-01 08:00:30" becomes
        // "2020-01-01 08:00".
        if (value.length() > 16) {
            value = value.substring(0, 16);
        }
        // The date-only pattern is tried second, so a bound given without a time means 00:00 of
        // that day.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(value));
                return calendar;
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return calendar;
    }

    private TextView button(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = dp(12);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private LinearLayout.LayoutParams weight(int height) {
        // Zero width with weight 1 gives each wheel an equal share of the row.
        return new LinearLayout.LayoutParams(0, height, 1);
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates the result; at density 2.75, dp(12) gives 33.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
