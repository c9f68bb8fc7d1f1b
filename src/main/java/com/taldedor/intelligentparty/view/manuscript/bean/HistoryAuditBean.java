/*
 * Holds a list of audit records in aaData. AuditorManuscriptFragment reads this list from each
 * response and adds it to its display list.
 */
package com.taldedor.intelligentparty.view.manuscript.bean;

import java.util.List;

public class HistoryAuditBean {

    public List<AaDataBean> aaData;

    public static class AaDataBean {
        public String title;
        public String type;
        /**
         * approveResult, source and approveTime are typed Object, so this class does not fix their
         * runtime type.
         */
        public Object approveResult;
        public String style;
        public Object source;
        public String organid;
        public Object approveTime;
        public String manuscriptId;
        public String releaseDate;
        public String indicatorStatus;
        public String id;
        public String approveType;
        public String releaseId;
        public int unId;
        public String realName;
    }
}
