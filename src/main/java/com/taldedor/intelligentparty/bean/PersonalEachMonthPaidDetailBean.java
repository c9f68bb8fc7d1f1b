/*
 * Holds one month of a person's fee record: a paid flag as an int, the fee as text and the month
 * number.
 */
package com.taldedor.intelligentparty.bean;

public class PersonalEachMonthPaidDetailBean {

    /**
     * isPay : 1
     * payFee : 10
     * month : 07
     */

    public int isPay;
    public String payFee;
    /**
     * month is an int, so any leading zero is left for the caller to add when formatting.
     */
    public int month;
}
