/*
 * Wraps one page of requests between two users, reusing MyAttentionListBean.UserVo for both the
 * sender and the receiver records.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

import java.util.List;

public class FriendApplyListBean {

    public int currentPage;
    public int pageCount;
    public int totalCount;
    public int totalPage;
    public List<PageData> pageData;

    public static class PageData {

        /**
         * createDate and handleDate are boxed Long, so either can be null when absent.
         */
        public Long createDate;
        public MyAttentionListBean.UserVo fromUser;
        public String fromUserId;
        public Long handleDate;
        public String id;
        public String remark;
        public int status;
        public MyAttentionListBean.UserVo toUser;
        public String toUserId;
    }
}
