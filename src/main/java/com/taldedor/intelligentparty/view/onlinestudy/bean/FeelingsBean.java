/*
 * Describes one feelings entry with its creator and its linked resource, and nests a column record
 * inside the resource. Every member is a public field with no logic, so readers and writers share
 * the instances directly. Several fields are typed Object or List<?>, so callers must inspect or
 * cast their runtime values before use.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

import java.util.List;

public class FeelingsBean {

    public String attachmentPath;
    public int commentCount;
    public String content;
    public long createDate;
    public CreatorBean creator;
    public String creatorId;
    public String id;
    public int myPraiseType;
    public int praiseCount;
    /**
     * Typed Object, so it accepts any value; code that reads it must check the runtime type before
     * casting.
     */
    public Object praiseUserVOs;
    public int publicScope;
    public String publicUserIds;
    /**
     * Wildcard list: elements come back as Object, and nothing except null can be added through
     * this reference.
     */
    public List<?> publicUserVOs;
    public ResourceBean resource;
    public String resourceId;
    public int specialIsShow;
    public int specialIsTop;
    public Object specialSubject;
    public String specialSubjectId;
    public Object specialTopDate;
    public String title;
    public long updateDate;
    public int attachmentType;
    public int attachmentSourceType;
    public String attachmentSourcePath;
    public int attachmentStatus;

    public static class CreatorBean {

        public String deptNames;
        public String profilePhoto;
        public String realName;
        public String userId;
    }

    /**
     * Shares many field names with ResourceDetailBean but is a separate type with its own nested
     * column class, so a change to one of the two does not reach the other.
     */
    public static class ResourceBean {
        public String attachmentName;
        public String attachmentPath;
        public int attachmentSize;
        public String columnId;
        public String contentMeta;
        public Object contentMetaVo;
        public String contentPath;
        public int contentSize;
        public String contentSourcePath;
        public int contentSourceSize;
        public int contentSourceType;
        public int contentType;
        public Object count;
        public long createDate;
        public String creatorId;
        public String description;
        public int downloadEnable;
        public Object empUserId;
        public String examId;
        public int examPassLine;
        public int examPassScore;
        public String fileMd5;
        public String id;
        public Object isCollection;
        public Object isGetScore;
        public int isHot;
        public Object isLeader;
        public String name;
        public Object noticeUserIds;
        public Object page;
        public ResourceColumnVoBean resourceColumnVo;
        public int score;
        public int status;
        public long updateDate;
        public Object videoViewCount;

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
