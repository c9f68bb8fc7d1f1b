/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served by any registry), written from the app's
 * calls: the settings a builder collects for its picker.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {

    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    /** year, month, day, hours, minutes, seconds: which columns a time picker shows. */
    public boolean[] type = {true, true, true, false, false, false};
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorTitle = Color.BLACK;
    /** The colour of the items away from the middle (Android's NumberPicker draws all items alike). */
    public int textColorOut = 0xFFA8A8A8;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
