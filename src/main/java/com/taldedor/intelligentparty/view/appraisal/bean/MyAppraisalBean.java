/*
 * Wraps one page of the user's appraisals. Each has a title, description, time range, type, counts
 * of people, reminder window, two status fields, group and standard counts, total score, and
 * publish, create and update times.
 */
package com.taldedor.intelligentparty.view.appraisal.bean;

import java.util.List;

/**
 * 我的考评bean
 */
public class MyAppraisalBean {

    public List<PageData> pageData;

    public static class PageData {
        public String id;
        public String pingId;
        public String title;//考评主题
        public String description;//考评介绍
        public String createUserId;
        /**
         * startTime and endTime are boxed Longs and can be null, so check them before unboxing
         * into a long.
         */
        public Long startTime;//考评开始时间
        public Long endTime;//考评截止时间
        public int pingType;//考评类型
        public int targetUserCount;//被考评人数量
        public int totalUserCount;//考评人数量
        public int appraisedUserCount;
        public int appraiseUserCount;
        public long remindStartTime;
        public long remindEndTime;
        public int remindType;
        /**
         * Status is held twice: as the string pingReceiveStatus and as the int status below.
         */
        public String pingReceiveStatus;//考评状态
        public int status;//考评状态
        public int groupCount;
        public int standardCount;
        //考评标准所占分数的综和
        public int totalScore;
        //发布考评时间
        public Long publishTime;
        //考评创建时间
        public Long createTime;
        //考评最后一次修改时间
        public Long updateTime;
    }
}
