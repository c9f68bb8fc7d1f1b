/*
 * Carries four parts: the manuscript itself in po, plus three lists of dictionary entries, publish
 * targets and processing steps.
 */
package com.taldedor.intelligentparty.view.manuscript.bean;

import java.util.List;

public class ManuscriptPublishInfoBean{//发布可选信息

    public PoBean po;
    public List<DictsBean> dicts;
    public List<TargetsBean> targets;
    public List<StepsBean> steps;

    public static class PoBean {

        public String title;
        public String type;
        public String organid;
        /**
         * contextBlobsChild, address, contextChild and source are typed Object, so their structure
         * is known only at runtime.
         */
        public Object contextBlobsChild;
        public Object address;
        public String imgs;
        public String context;
        public Object contextChild;
        public Object source;
        public String userName;
        public String deptName;
        public String indicatorStatus;
        public String releaseId;
        public String style;
        public String releaseDate;
        public String manuscriptId;
        public int unId;
    }

    /**
     * Each entry has an enable flag, an integer sortCode and five reserved string slots, none of
     * which this class interprets.
     */
    public static class DictsBean {

        public Object createTime;
        public String groupId;
        public boolean isEnable;
        public String modelId;
        public int unId;
        public String name;
        public String functionId;
        public String reserved1;
        public String reserved2;
        public String reserved3;
        public String reserved4;
        public int sortCode;
        public String description;
        public String reserved5;
    }

    /**
     * A target is only a name plus its integer unId.
     */
    public static class TargetsBean {

        public String targetName;
        public int unId;
    }

    public static class StepsBean {

        public int unId;
        public String action;
        /**
         * executeDate is a long, a numeric value rather than text like releaseDate.
         */
        public long executeDate;
        public String executor;
        public String newsId;
        public String exeUserId;
    }
}
