/*
 * Response listing executors, each with a name and eId, plus a code and a message.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class ExecutorBean {

    public int code;
    public String msg;
    public List<Data> data;

    public static class Data {

        public String name;
        public String eId;
    }
}
