/*
 * Wraps one page of comments with paging counters, and each comment holds its author's user
 * record.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

import java.util.List;

public class FeelingsCommentListBean {

    public int currentPage;
    public int totalCount;
    public int totalPage;
    public int pageCount;//分页数量
    public List<PageData> pageData;

    /**
     * Non-static inner class, so each PageData keeps a reference to an enclosing
     * FeelingsCommentListBean and needs one to be created with new.
     */
    public class PageData {
        public String content;
        public String creatorId;
        public Long   createDate;
        public String id;
        public String thoughtCreatorId;
        public String thoughtId;
        public UserVo userVo;
    }
    public static class UserVo {

        public String deptNames;
        public String profilePhoto;
        public String realName;
        public String userId;
    }
}
