/*
 * Converts dp to whole pixels by screen density, rounding half up: 3 dp at density 1.5 gives 5.
 */
package com.taldedor.intelligentparty.util;

import android.content.Context;

/**
 * 尺寸转换
 */
public class DimensionUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
