/*
 * Carries one integer code, readable through getCode, and the class offers no way to set it.
 */
package com.calrira.bean;

public class BaseBean {

    private int code;

    public int getCode() {
        return code;
    }
}
