package com.taldedor.intelligentparty.view.login.bean;

/**
 * Carries the integer code of an SMS-sending response, which stays 0 when never set.
 */
public class SendSmsResultBean {

    private int code;

    public int getCode() {
        return code;
    }
}
