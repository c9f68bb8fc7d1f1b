/*
 * Holds a list of new manuscripts for management, where each row carries ids, title, type, dates
 * and status text.
 */
package com.taldedor.intelligentparty.view.manuscript.bean;

import java.util.List;

public class ManageNewManuscriptBean {

    public List<AaDataBean> aaData;

    public static class AaDataBean {
        public String title;
        public String type;
        public String approceStruts;
        public String style;
        public Object source;
        public String organid;
        public String manuscriptId;
        public String releaseDate;
        public String submitDate;
        public String releaseId;
        public String receiveId;
        public String contributeId;
        public String id;
        /**
         * unId is a String here, while several other beans in this package declare unId as int.
         */
        public String unId;
    }
}
