/*
 * Models a questionnaire as a tree. The top level holds the title, time window, ids and
 * respondent; sonlist holds sections; each section's problem list holds questions; and each
 * question's optionlist holds its choices. Every time field is a string here, including time,
 * which the sample shows as a plain number.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

import java.util.List;

public class ComprehensiveAppraisalQuestionDetailBean {

    /**
     * starttime : 2023-05-02 10:00:00.0
     * endtime : 2023-05-02 16:00:00.0
     * title : 综合测评问卷
     * id : 3dfc01ad73bbc1d1A321f8eeca4124d5
     * time : 1683017184000
     * sonlist : [{"title":"测试","problem":[{"score":"324","type":"6","question_id":"55d263a48fb433bf976e29db33499951","optionlist":[{"ListId":"1c1070e582049ca61a2a1e72d6ee7b591683017256678","Title":"测试内容1111111111111111111111111111111111111111111111111111111111","QId":"1c1070e582049ca61a2a1e72d6ee7b59","OptionId":"313bea9a81c5c94f1d1b9867917bd0addf936428"},{"ListId":"ce6ea129630012fa35b08a4771207a8a1683017256678","Title":"测试内容22222222222222222222222222222222222222222","QId":"1c1070e582049ca61a2a1e72d6ee7b59","OptionId":"313bea9a81c5c94f1d1b9867917bd0addf936428"}],"title":"第一轮考核"},{"score":"123","type":"","question_id":"","optionlist":null,"title":"第二轮考核"},{"score":"123","type":"","question_id":"","optionlist":null,"title":"第三轮考核"}]}]
     */
    public String starttime;
    public String endtime;
    public String eid;
    public String title;
    public String id;
    public String time;
    public String ename;
    /**
     * Sonlist, Problem and Option are separate nested types, and code walking the tree goes
     * sonlist, then problem, then optionlist.
     */
    public List<Sonlist> sonlist;

    public static class Sonlist {
        /**
         * title : 测试
         * problem : [{"score":"324","type":"6","question_id":"55d263a48fb433bf976e29db33499951","optionlist":[{"ListId":"1c1070e582049ca61a2a1e72d6ee7b591683017256678","Title":"测试内容1111111111111111111111111111111111111111111111111111111111","QId":"1c1070e582049ca61a2a1e72d6ee7b59","OptionId":"313bea9a81c5c94f1d1b9867917bd0addf936428"},{"ListId":"ce6ea129630012fa35b08a4771207a8a1683017256678","Title":"测试内容22222222222222222222222222222222222222222","QId":"1c1070e582049ca61a2a1e72d6ee7b59","OptionId":"313bea9a81c5c94f1d1b9867917bd0addf936428"}],"title":"第一轮考核"},{"score":"123","type":"","question_id":"","optionlist":null,"title":"第二轮考核"},{"score":"123","type":"","question_id":"","optionlist":null,"title":"第三轮考核"}]
         */
        public String title;
        public List<Problem> problem;
    }

    public static class Problem {
        /**
         * score : 324
         * type : 6
         * question_id : 55d263a48fb433bf976e29db33499951
         * optionlist : [{"ListId":"1c1070e582049ca61a2a1e72d6ee7b591683017256678","Title":"测试内容1111111111111111111111111111111111111111111111111111111111","QId":"1c1070e582049ca61a2a1e72d6ee7b59","OptionId":"313bea9a81c5c94f1d1b9867917bd0addf936428"},{"ListId":"ce6ea129630012fa35b08a4771207a8a1683017256678","Title":"测试内容22222222222222222222222222222222222222222","QId":"1c1070e582049ca61a2a1e72d6ee7b59","OptionId":"313bea9a81c5c94f1d1b9867917bd0addf936428"}]
         * title : 第一轮考核
         */
        public String score;
        /**
         * Not among the sample's keys, so a payload like the sample leaves it null. Being an
         * Integer, it must be null-checked before unboxing, unlike score, which is text.
         */
        public Integer inputScoreLocal;
        public String type;
        public String question_id;
        /**
         * Can be null. In the sample, the second and third problems have optionlist null with
         * empty type and question_id, so iterate it only after a null check.
         */
        public List<Option> optionlist;
        public String title;
    }

    public static class Option {
        /**
         * ListId : 1c1070e582049ca61a2a1e72d6ee7b591683017256678
         * Title : 测试内容1111111111111111111111111111111111111111111111111111111111
         * QId : 1c1070e582049ca61a2a1e72d6ee7b59
         * OptionId : 313bea9a81c5c94f1d1b9867917bd0addf936428
         */
        public String ListId;
        public String Title;
        public String QId;
        public String OptionId;
    }
}
