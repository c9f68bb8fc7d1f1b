/*
 * Holds one feelings entry in full: the creator with follow and friend flags, the linked resource
 * with its column, and the list of users it is shared with.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

import java.util.List;

public class FeelingsDetailBean {

    public String attachmentSourcePath;
    public String attachmentSourceType;
    /**
     * Boxed Integer and Long fields stay null when unset, unlike the int fields, so unboxing them
     * without a check throws NullPointerException.
     */
    public Integer  commentCount;
    public String content;
    public Long createDate;
    public Creator creator;
    public String id;
    public int myPraiseType;
    public Integer praiseCount;
    public String publicScope;
    public List<PublicUserVOs> publicUserVOs;
    public int reportStatus;
    public Resource resource;
    public String resourceId;
    public String specialSubjectId;
    public String title;

    public static class Creator {

        public String birthday;
        public String deptNames;
        public String email;
        public String profilePhoto;
        public String realName;
        public String sex;
        public String userId;
        public boolean isFollow;
        public boolean isFriend;
    }

    public static class Resource {

        /**
         * Reuses ResourceDetailBean.ContentMetaVo, so edits to that class change what this
         * resource can carry; PartyMemberDynamicBean in turn reuses this Resource class.
         */
        public ResourceDetailBean.ContentMetaVo contentMetaVo;
        public String contentSourceType;
        public String id;
        public String name;
        public ResourceColumnVo resourceColumnVo;
    }
    public static class ResourceColumnVo {

        public String id;
        public String name;
    }
    public static class PublicUserVOs {

        public String deptNames;
        public String profilePhoto;
        public String realName;
        public String userId;

    }
}
