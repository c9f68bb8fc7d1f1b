package com.taldedor.intelligentparty.view.cadre.assessment.bean;

import java.util.List;

/**
 * 问卷提交 列表
 */
public class DemocraticAppraisalQuestionCommitBean {

    /**
     * postName : 规划部副主任
     * userId : 016b8fd73a4047a49753d81b1baf5e26
     * title : 是否推优
     * userName : 张三
     * imgPath : 11
     * postList : [{"id":"33","title":"一级"}]
     */
    public String postName;
    public String userId;
    public String title;
    public String userName;
    public String imgPath;
    public List<Post> postList;

    public static class Post {
        /**
         * id : 33
         * title : 一级
         */
        public String id;
        /**
         * Post ids arrive as text, e.g. "33", not as numbers.
         */
        public String title;
    }
}
