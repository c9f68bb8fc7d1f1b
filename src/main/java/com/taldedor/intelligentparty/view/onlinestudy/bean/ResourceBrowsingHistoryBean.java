/*
 * Pages through browsing history entries; each entry embeds a resource object, which in turn
 * embeds a column object, all as static nested classes. Many resource fields are typed Object, so
 * their runtime types must be checked before casting, and boxed Integer fields may be null.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

import java.util.List;

public class ResourceBrowsingHistoryBean {

    public int currentPage;
    public int pageCount;
    public int totalCount;
    public int totalPage;
    public List<PageDataBean> pageData;

    public static class PageDataBean {

        public String columnName;
        public int contentSourceType;
        public Object count;
        public long createDate;
        /**
         * creattime and endtime are Strings alongside the long createDate and endDate, so each
         * time exists in two forms on the same entry.
         */
        public String creattime;
        /**
         * Boxed Integer, so an unset value arrives as null and unboxing needs a null check.
         */
        public Integer duration;
        public long endDate;
        public String endtime;
        public String id;
        public Object page;
        public String resourceId;
        public String resourceName;
        public ResourceVoBean resourceVo;
        public int viewPosition;
        public String viewerId;

        public static class ResourceVoBean {

            public Object attachmentName;
            public Object attachmentPath;
            public Object attachmentSize;
            public String columnId;
            public Object contentMeta;
            public Object contentPath;
            public Object contentSize;
            public Object contentSourcePath;
            public Object contentSourceSize;
            public Integer contentSourceType;
            public Object contentType;
            public Object count;
            public Object createDate;
            public Object creatorId;
            public Object description;
            public Object downloadEnable;
            public String examId;
            public Object examPassLine;
            public Object examPassScore;
            public String id;
            public Object isHot;
            public String name;
            public Object noticeUserIds;
            public Object page;
            public ResourceColumnVoBean resourceColumnVo;
            /**
             * score is a String here, whereas ResourceDetailBean and ResourceListBean declare it
             * as int.
             */
            public String score;
            public Object status;
            public Object updateDate;

            /**
             * Has the same field set as the column classes in FeelingsBean and ResourceListBean
             * but is a separate type, so values cannot be assigned between them.
             */
            public static class ResourceColumnVoBean {

                public int category;
                public long createDate;
                public String id;
                public String name;
                public int orderNumber;
                public Object resourceCount;
            }
        }
    }
}
