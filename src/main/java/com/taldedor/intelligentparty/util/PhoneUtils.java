package com.taldedor.intelligentparty.util;

public class PhoneUtils {

    /**
     * Whether the text is a mainland mobile number: 11 digits starting with 1 and a digit 3-9.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
