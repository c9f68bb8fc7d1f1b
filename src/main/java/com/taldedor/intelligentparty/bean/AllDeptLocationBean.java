/*
 * Response listing department locations: a code, a message, and Serializable entries holding id,
 * name and longitude/latitude as doubles.
 */
package com.taldedor.intelligentparty.bean;

import java.io.Serializable;
import java.util.List;

public class AllDeptLocationBean {

    public int code;
    public String msg;
    public List<Data> data;

    public class Data implements Serializable {

        public String deptid;
        public String deptname;
        public double longitude;
        public double latitude;
    }
}
