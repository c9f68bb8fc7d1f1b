/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served by any registry), written from the app's
 * calls: a time picker with one Android NumberPicker per field the builder's type turns on (year, month, day,
 * hours, minutes, seconds). Confirming hands the picked time to OnTimeSelectListener.onTimeSelect.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < options.type.length && options.type[i]) {
                final int field = FIELDS[i];
                NumberPicker picker = addColumn();
                picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                        if (field == Calendar.YEAR || field == Calendar.MONTH) {
                            // keep the day inside the new month
                            int day = date.get(Calendar.DAY_OF_MONTH);
                            date.set(Calendar.DAY_OF_MONTH, 1);
                            date.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        } else {
                            date.set(field, newVal);
                        }
                        refresh();
                    }
                });
                pickers[i] = picker;
            }
        }
        refresh();
    }

    /** The time the picker starts from. */
    public void setDate(Calendar calendar) {
        if (calendar != null) {
            date.setTimeInMillis(calendar.getTimeInMillis());
            refresh();
        }
    }

    private void refresh() {
        int year = date.get(Calendar.YEAR);
        int[][] ranges = {{Math.min(1900, year), Math.max(2100, year)}, {1, 12},
                {1, date.getActualMaximum(Calendar.DAY_OF_MONTH)}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker picker = pickers[i];
            if (picker == null) {
                continue;
            }
            picker.setMinValue(ranges[i][0]);
            picker.setMaxValue(ranges[i][1]);
            int value = date.get(FIELDS[i]);
            picker.setValue(FIELDS[i] == Calendar.MONTH ? value + 1 : value);
        }
    }

    @Override
    protected void returnData() {
        Calendar picked = (Calendar) date.clone();
        // fields the picker does not show start from zero
        for (int i = 3; i < FIELDS.length; i++) {
            if (pickers[i] == null) {
                picked.set(FIELDS[i], 0);
            }
        }
        picked.set(Calendar.MILLISECOND, 0);
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(picked.getTime(), clickView);
        }
    }
}
