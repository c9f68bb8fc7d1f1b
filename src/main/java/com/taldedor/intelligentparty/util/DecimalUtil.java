package com.taldedor.intelligentparty.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalUtil {

    /**
     * Rounds the number written in the text half up to the given decimal places ("2.5", 0 gives
     * 3.0; "36.55", 1 gives 36.6).
     */
    public static double roundHalfUp(String number, int scale) {
        return new BigDecimal(number.trim()).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
