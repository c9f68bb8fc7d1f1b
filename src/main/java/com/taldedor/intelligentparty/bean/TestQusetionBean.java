/*
 * A list of Data entries, each holding time, title and url. Data is a non-static inner class, so
 * creating one requires an enclosing instance.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class TestQusetionBean {

    public List<Data> data;

    public class Data {

        public String time;
        public String title;
        public String url;
    }
}
