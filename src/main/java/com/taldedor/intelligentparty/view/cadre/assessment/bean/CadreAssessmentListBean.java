/*
 * Wraps one page of assessments; each PageData entry holds one assessment's summary fields.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

import java.util.List;

public class CadreAssessmentListBean {

    public List<PageData> pageData;

    public static class PageData {
        /**
         * assessmentId : 79d7a625c9ed44c980ebe5f5fc15f59a
         * type : 0
         * content : 任务描述任务描述任务描述任务描述任务描述任务描述
         * status : 0
         * creatTime : 1684230692000
         * title : 任务标题任务标题任务标题任务标题任务标题
         * effectiveTime : 1684206757000
         */

        public String assessmentId;
        public String type;
        public String content;
        public String status;
        /**
         * creatTime is a primitive long, so it is 0 when absent. effectiveTime is a Long, so it is
         * null when absent, and null checks apply only to effectiveTime.
         */
        public long creatTime;
        public String auditorId;
        public String title;
        public String creatorId;
        public Long effectiveTime;

    }
}
