/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served by any registry), written from the app's
 * calls: a picker of up to three columns of items, each an Android NumberPicker showing the items' text.
 * Confirming hands the picked indexes to OnOptionsSelectListener.onOptionsSelect.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker[] pickers = new NumberPicker[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    /** Up to three independent columns; a null list leaves its column out. */
    public void setPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        columns.removeAllViews();
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < lists.length; i++) {
            pickers[i] = null;
            if (lists[i] == null || lists[i].isEmpty()) {
                continue;
            }
            String[] labels = new String[lists[i].size()];
            for (int j = 0; j < labels.length; j++) {
                labels[j] = String.valueOf(lists[i].get(j));
            }
            NumberPicker picker = addColumn();
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(labels.length - 1);
            picker.setDisplayedValues(labels);
            pickers[i] = picker;
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        int[] values = {option1, option2, option3};
        for (int i = 0; i < pickers.length; i++) {
            if (pickers[i] != null && values[i] >= pickers[i].getMinValue() && values[i] <= pickers[i].getMaxValue()) {
                pickers[i].setValue(values[i]);
            }
        }
    }

    @Override
    protected void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(value(0), value(1), value(2), clickView);
        }
    }

    private int value(int column) {
        return pickers[column] == null ? 0 : pickers[column].getValue();
    }
}
