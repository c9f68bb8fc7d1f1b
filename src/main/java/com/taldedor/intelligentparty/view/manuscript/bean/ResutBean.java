/*
 * Wraps a paged response. The top level holds a status code and a message, and data holds the
 * filtered and total record counts, the user name and the page rows.
 */
package com.taldedor.intelligentparty.view.manuscript.bean;

import java.util.List;

public class ResutBean {

    public String msg;
    public DataBean data;
    /**
     * If status is never assigned it stays 0, the Java default for int.
     */
    public int status;

    public static class DataBean {

        public int recordsFiltered;
        public int recordsTotal;
        public String userName;
        public List<AaDataBean> aaData;

        public static class AaDataBean {

            public String indicatorStatus;
            public String title;
            public String type;
            public String manuscriptId;
            public Object source;
            public String organid;
            public String style;
            public int unId;
            public String releaseDate;
            public String releaseId;
        }
    }
}
