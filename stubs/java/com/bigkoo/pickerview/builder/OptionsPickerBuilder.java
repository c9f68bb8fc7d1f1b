/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served by any registry), written from the app's
 * calls: collects an options picker's settings and builds its OptionsPickerView.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final PickerOptions options;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        options.textContentConfirm = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        options.textContentCancel = text;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        options.textContentTitle = text;
        return this;
    }

    public OptionsPickerBuilder setSubCalSize(int sizeSp) {
        options.textSizeSubmitCancel = sizeSp;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int sizeSp) {
        options.textSizeTitle = sizeSp;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int sizeSp) {
        options.textSizeContent = sizeSp;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        options.textColorTitle = color;
        return this;
    }

    /**
     * The colour is only stored, because this stub's NumberPicker columns draw every item alike,
     * while the library's wheel paints the items away from the middle in it.
     */
    public OptionsPickerBuilder setTextColorOut(int color) {
        options.textColorOut = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        options.textColorConfirm = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        options.textColorCancel = color;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
