package com.taldedor.intelligentparty.util;

public class NumberUtil {

    /**
     * Option number to its letter: 1 gives "A", 2 gives "B" ... 26 gives "Z". Other numbers are
     * returned as digits.
     */
    public static String numberToLetter(int number) {
        if (number < 1 || number > 26) {
            return String.valueOf(number);
        }
        return String.valueOf((char) ('A' + number - 1));
    }
}
