/*
 * Models a questionnaire for display and answering: its id, title and time, the problem list and
 * cafe_emp, a list of People. Each Problem carries a title, type and question_id, a plain option
 * string list, and optionlist. Each Optionlist entry holds ListId, Title, OptionId and QId plus a
 * local selection flag. All nested classes are static, so they can be built on their own.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class QuestionnaireDetailBean {

    /**
     * id : a0462684-4c98-11ea-a326-e4434b5de2c0
     * title : 试哈的阿斯蒂芬
     * time : 2020/2/19 4:18:12
     * problem : [{"title":"kjljl","type":"多选","question_id":"1","option":[""],"optionlist":[{"ListId":"57075331-f3df-403f-bdb3-b542568d0d4f","Title":"fgjgd","OptionId":"1","QId":"1"},{"ListId":"9c39f2ec-fb25-4e60-94f1-a8f0a6703627","Title":"adad","OptionId":"2","QId":"1"}]},{"title":"ade","type":"多选","question_id":"2","option":[""],"optionlist":[{"ListId":"d3fe5271-a06e-42dd-b85d-1ff986613856","Title":"121","OptionId":"1","QId":"2"},{"ListId":"336d2912-5bbf-4517-8e9f-5ad4b7381a81","Title":"121","OptionId":"2","QId":"2"}]}]
     */

    public String id;
    public String title;
    public String time;
    public List<Problem> problem;
    /**
     * cafe_emp is not in the sample above, so it stays null when the data lacks it.
     */
    public List<People> cafe_emp;

    public static class Problem {
        /**
         * title : kjljl
         * type : 多选
         * question_id : 1
         * option : [""]
         * optionlist : [{"ListId":"57075331-f3df-403f-bdb3-b542568d0d4f","Title":"fgjgd","OptionId":"1","QId":"1"},{"ListId":"9c39f2ec-fb25-4e60-94f1-a8f0a6703627","Title":"adad","OptionId":"2","QId":"1"}]
         */

        public String title;
        /**
         * In the sample, type holds a text label, not one of the ASCII constants in QuestionsType.
         * Comparing the two needs a mapping.
         */
        public String type;
        public String question_id;
        /**
         * In the sample, option is a list holding one empty string, so a size check alone does not
         * show real options. optionlist carries the structured ones.
         */
        public List<String> option;
        public List<Optionlist> optionlist;
    }

    public static class Optionlist {
        /**
         * ListId : 57075331-f3df-403f-bdb3-b542568d0d4f
         * Title : fgjgd
         * OptionId : 1
         * QId : 1
         */

        public String ListId;
        public String Title;
        public String OptionId;
        /**
         * In the sample, QId equals the owning Problem's question_id, which ties an option back to
         * its question.
         */
        public String QId;
        /**
         * The sample has no such key, so this flag starts false.
         */
        public boolean isSelectedLocal;
    }

    public static class People {
        /**
         * eid : 48
         * deptId : 3cea1c12-4ae7-11ea-95a7-e4434b5de2c0
         * deptName : 设计部
         * company : d71a079e-fa94-11e8-b915-e4434b5de2c0
         */

        public String eid;
        public String ename;
        public String deptId;
        public String deptName;
        public String imgpath;
        public String company;
        public String companyname;
    }
}
