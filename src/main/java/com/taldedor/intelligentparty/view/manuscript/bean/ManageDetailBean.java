/*
 * Holds the detail of one managed manuscript. Top-level fields give ids, names and content,
 * context holds submission and release data, contextBlobs holds picture, video and text fields,
 * and a list records the steps taken on the manuscript.
 */
package com.taldedor.intelligentparty.view.manuscript.bean;

import java.util.List;

public class ManageDetailBean {

    public String id;
    public String organName;
    public String flag;
    public String newsId;
    public String types;
    public String userName;
    /**
     * style, picAddress and wordContext sit at this level, and picAddress and wordContext also
     * appear in ContextBlobsBean, which holds its own values for them.
     */
    public String style;
    public String picAddress;
    public String wordContext;
    public String tabs;
    public List<ConApproveStepsListBean> conApproveStepsList;
    public ContextBean context;
    public ContextBlobsBean contextBlobs;

    public static class ContextBean {
        public String approceStruts;
        public String manuscriptId;
        public String title;
        public String type;
        public String organid;
        public String style;
        public String receiveId;
        public String contributeId;
        public int unId;
        public String releaseId;
        public String releaseDate;
        public String submitDate;
        public Object source;
    }

    public static class ContextBlobsBean {
        public String picAddress;
        public String videoAddress;
        public String manuscriptId;
        public String type;
        public int unId;
        public String wordContext;
    }

    public static class ConApproveStepsListBean {
        public String exeUserId;
        public int unId;
        public String action;
        /**
         * executeDate is a long, a numeric value rather than text like the release and submit
         * dates.
         */
        public long executeDate;
        public String executor;
        public String newsId;
    }
}
