/*
 * Response to adding a project: a status code, a message and an empty data body.
 */
package com.taldedor.intelligentparty.bean;

public class AddProjectBean {
    public int code;
    public String msg;
    public Data data;

    public class Data {

    }
}
