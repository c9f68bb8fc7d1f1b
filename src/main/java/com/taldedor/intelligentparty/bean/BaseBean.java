/*
 * Holds only a response's code and msg, readable through getters alone.
 */
package com.taldedor.intelligentparty.bean;

public class BaseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
