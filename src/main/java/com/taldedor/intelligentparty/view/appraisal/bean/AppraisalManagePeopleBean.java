/*
 * Wraps one page of appraised people. Each has a name, department, photo, score figures held as
 * strings, and counts of finished and unfinished appraisals.
 */
package com.taldedor.intelligentparty.view.appraisal.bean;

import java.util.List;

public class AppraisalManagePeopleBean {

    public List<PageData> pageData;

    public static class PageData {

        public String id;
        public String pingId;
        public String targetUserId;
        public String userName;
        public String deptName;
        public String imgPath;

        /**
         * maxScore, mixScore and average are strings and must be parsed before any arithmetic.
         */
        public String maxScore;
        public String mixScore;

        public String average;
        public int yiping;//已考评数量
        public int weiping;//未考评数量
    }
}
