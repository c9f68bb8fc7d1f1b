/*
 * Wraps one page of scoring items from the index library. Each item has its settings, its category
 * group and a local selection flag.
 */
package com.taldedor.intelligentparty.view.appraisal.bean;

import java.io.Serializable;
import java.util.List;

public class AppraisalIndexLibraryBean {

    public List<PageData> pageData;

    /**
     * PageData implements Serializable, so an item can be passed whole through Java serialization.
     */
    public static class PageData implements Serializable {
        public String id;
        public String description;
        public String content;//考评项目
        public String scoreType;
        public String maxScore;
        public String proofEnable;
        /**
         * createTime is a nullable Long, while updateTime is kept as a String.
         */
        public Long createTime;
        public String updateTime;
        public String status;
        public String optionInfo;
        public String groupId;
        public PingStandardGroupVO pingStandardGroupVO;

        public boolean isIndexLibrarySelect;
    }

    public static class PingStandardGroupVO {
        public String id;
        public String name;
        public String createTime;
        public String updateTime;
    }
}
