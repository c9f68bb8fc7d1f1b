/*
 * Holds one result set as a filtered count, a total count and an aaData list, instead of the page
 * counters other list beans use. Each entry nests its own ContentMetaVo and column class rather
 * than reusing those in ResourceDetailBean.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

import java.util.List;

public class ResourceListBean {

    public int recordsFiltered;
    public int recordsTotal;
    public List<AaDataBean> aaData;

    public static class AaDataBean {

        public String attachmentName;
        public String attachmentPath;
        public int attachmentSize;
        public String columnId;
        public ContentMetaVo contentMetaVo;
        public String contentPath;
        public int contentSize;
        public String contentSourcePath;
        public long contentSourceSize;
        public int contentSourceType;
        public int contentType;
        public Object count;
        public Long createDate;
        public String creatorId;
        public String description;
        public int downloadEnable;
        /**
         * examId is an int here but a String in ResourceDetailBean and FeelingsBean.ResourceBean.
         */
        public int examId;
        public int examPassLine;
        public int examPassScore;
        public String id;
        public int isGetScore;
        public int isHot;
        public String name;
        public Object noticeUserIds;
        public Object page;
        public ResourceColumnVoBean resourceColumnVo;
        public int score;
        public int status;
        public Object updateDate;
        public int videoViewCount;
        /**
         * Plain boolean that starts false and is held on the entry itself.
         */
        public boolean isSelect;

        /**
         * Keeps only the three video fields, so it cannot be used in place of
         * ResourceDetailBean.ContentMetaVo.
         */
        public static class ContentMetaVo {

            public String video_cover;
            public String video_format;
            public int video_length;
        }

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
