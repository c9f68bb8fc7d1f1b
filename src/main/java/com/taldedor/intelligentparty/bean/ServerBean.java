/*
 * Wraps a single public String, ServerCode, which stays null until it is assigned.
 */
package com.taldedor.intelligentparty.bean;

/*
 * 服务器服务类
 * */
public class ServerBean {

    public String ServerCode;
}
