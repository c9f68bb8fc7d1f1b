/*
 * Login response: a code and a message, plus data holding the sid, eid, header image and token.
 */
package com.taldedor.jinying.kaoqin.bean;

public class LoginBean {
    public int code;
    public String msg;
    public Data data;

    public class Data {
        public String sid;
        public String eid;
        public String user_head;
        public String token;
    }
}
