/*
 * Generic envelope: T is chosen per call. Fields are only read here and stay 0 or null unless set
 * from outside the class.
 */
package com.taldedor.jinying.kaoqin.bean;

/**
 * 考勤、用车子系统接口返回的统一格式 {"code":0,"msg":"...","data":...}，code 为 0 表示成功
 */
public class BaseHttpResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
