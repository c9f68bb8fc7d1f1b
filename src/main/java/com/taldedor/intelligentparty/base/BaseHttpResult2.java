package com.taldedor.intelligentparty.base;

/**
 * 接口返回的统一格式 {"status":0,"msg":"...","data":...}（java 服务与统计服务），status 为 0 表示成功
 */
public class BaseHttpResult2<T> {

    public int status;
    public String msg;
    public T data;
}
