/*
 * Wraps one page of report records, each linking a resource and a special subject record along
 * with a status and reply text.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

import java.util.List;

/**
 * 收到的心得举报
 */
public class ReportToMyFeelingsListBean {

    public int currentPage;
    public int pageCount;
    public int totalCount;
    public int totalPage;
    public List<PageData> pageData;

    /**
     * Inner (non-static) class, so each instance keeps a reference to an enclosing
     * ReportToMyFeelingsListBean and cannot be created with new without one.
     */
    public class PageData {

        /**
         * Dates here are Strings, not the long timestamps used in most other beans of this
         * package.
         */
        public String createDate;
        public String id;
        public String leaderId;
        public String replyContent;
        public String resourceId;
        public ResourceVo resourceVo;
        public String specialSubjectId;
        public SpecialSubjectVo specialSubjectVo;
        public int status;
        public String thoughtCreatorId;
        public String thoughtId;
        public String title;
    }

    public static class ResourceVo {

        public String contentType;
        public String description;
        public String name;
    }

    public static class SpecialSubjectVo {

        public String coverPaths;
        public String createDate;
        public String state;
        public String tempmarking;
        public String title;
        public String updateDate;
        public String userId;
    }
}
