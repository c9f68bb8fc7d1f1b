/*
 * Holds a questionnaire to be answered: the examination id and title, publisher, creation time,
 * EName, and examination_list of questions. Each ExaminationListBean has a question_id, title,
 * type and options. Each OptionsBean holds an answer_id and answer_content plus a local isCheck
 * flag.
 */
package com.taldedor.intelligentparty.bean;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireResponseBean {


    /**
     * examination_id : 19f9ec9f-4cf0-11ea-b3b5-e4434b5de2c0
     * examination_title : 调研 - 普发形式
     * publisher : c1f937a1-fa92-11e8-8852-e4434b5de2c0
     * creat_time : 2020/2/19 11:10:27
     * examination_list : [{"question_id":"2f27e80c-a285-4f4c-9b87-578f2eaa632e","title":"1","type":"多选","options":[{"answer_id":"260b7df6-6b35-4183-b060-5fba7415d5a8","answer_content":"1"},{"answer_id":"ca7875ec-e17e-4975-8dd9-0965dd12e733","answer_content":"1"}]},{"question_id":"2","title":"2","type":"问答","options":[]},{"question_id":"3","title":"3","type":"单选","options":[{"answer_id":"3","answer_content":"111"},{"answer_id":"33","answer_content":"222"}]}]
     */

    public String examination_id;
    public String examination_title;
    public String publisher;
    public String creat_time;
    /**
     * EName is capitalized unlike its neighbors and is absent from the sample above.
     */
    public String EName;
    /**
     * The list starts empty, so a bean built with new can be iterated without a null check.
     */
    public List<ExaminationListBean> examination_list = new ArrayList<>();

    public static class ExaminationListBean {
        /**
         * question_id : 2f27e80c-a285-4f4c-9b87-578f2eaa632e
         * title : 1
         * type : 多选
         * options : [{"answer_id":"260b7df6-6b35-4183-b060-5fba7415d5a8","answer_content":"1"},{"answer_id":"ca7875ec-e17e-4975-8dd9-0965dd12e733","answer_content":"1"}]
         */

        public String question_id;
        public String title;
        public String type;
        /**
         * options also starts empty. The free-text question in the sample has an empty options
         * list.
         */
        public List<OptionsBean> options = new ArrayList<>();

        public static class OptionsBean {
            /**
             * answer_id : 260b7df6-6b35-4183-b060-5fba7415d5a8
             * answer_content : 1
             */

            public String answer_id;
            public String answer_content;
            /**
             * isCheck has no key in the sample, so it starts false.
             */
            public boolean isCheck;
        }
    }
}
