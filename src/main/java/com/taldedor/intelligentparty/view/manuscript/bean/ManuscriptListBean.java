/*
 * Holds one page of manuscripts: the filtered record count, the user name and the rows. ListData
 * is an inner non-static class, so it needs an enclosing instance.
 */
package com.taldedor.intelligentparty.view.manuscript.bean;

import java.util.List;

public class ManuscriptListBean {

    public int recordsFiltered;
    public String userName;
    public List<ListData> aaData;

    public class ListData {

        public String indicatorStatus;
        public String title;
        public String type;
        public String manuscriptId;
        public String releaseDate;
        public String style;
        public String organid;
        public String unId;
        public String releaseId;
    }
}
