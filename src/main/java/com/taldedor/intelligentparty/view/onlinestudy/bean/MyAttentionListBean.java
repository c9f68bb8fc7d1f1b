/*
 * Wraps one page of follow records, each carrying a UserVo; FriendApplyListBean and
 * MyFriendListBean also reuse that UserVo class, so changing it changes all three.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

import java.util.List;

public class MyAttentionListBean {

    public int currentPage;
    public int pageCount;
    public int totalCount;
    public int totalPage;

    public List<PageData> pageData;

    public static class PageData {
        /**
         * Boxed Long, so it is null when unset rather than zero.
         */
        public Long createDate;
        public String creatorId;
        public String followedId;
        public String id;
        public UserVo userVo;

    }

    public  static class UserVo {
        public String birthday;
        public String deptNames;
        public String email;
        public boolean isFollow;
        public boolean isFriend;
        public String  profilePhoto;
        public String realName;
        public int score;
        public String sex;
        public String userId;
    }
}
