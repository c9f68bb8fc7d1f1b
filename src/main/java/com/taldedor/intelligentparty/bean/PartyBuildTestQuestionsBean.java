/*
 * Holds one question type from a test: its tid and typetitle, plus the questions of that type in
 * learnQuestionVoList. Each LearnQuestionCollectionListBean keeps only a question id, its title
 * text and a typeid. Answers and options are not part of this shape.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

/**
 * @Package: com.taldedor.intelligentparty.bean
 * @ClassName: PartyBuildTestQuestionsBean
 * @Description: 题目
 */
public class PartyBuildTestQuestionsBean {


    /**
     * tid : 3597adfb-4688-11ea-9ede-e4434b5de2c0
     * typetitle : 单选题
     * learnQuestionVoList : [{"id":"359e6ce0-4688-11ea-9ede-e4434b5de2c0","qtitle":"“ 即老同志、老党员留住了阵地，也留在了岗位，让组织生活更加生动 ” 。这","typeid":"a12d0f60-45a3-11ea-9ede-e4434b5de2c0"},{"id":"359e7bf2-4688-11ea-9ede-e4434b5de2c0","qtitle":"关于支部内部工作的开展，下列做法不正确的是？","typeid":"a12d0f60-45a3-11ea-9ede-e4434b5de2c0"},{"id":"35a08eb7-4688-11ea-9ede-e4434b5de2c0","qtitle":"[填空题]中国共产党正式成立于（ ）","typeid":"a12d0f60-45a3-11ea-9ede-e4434b5de2c0"},{"id":"35a099c1-4688-11ea-9ede-e4434b5de2c0","qtitle":"[填空题]在（ ）上通过了第一个纲领，第一个决议，选举产生中央领导机构。","typeid":"a12d0f60-45a3-11ea-9ede-e4434b5de2c0"},{"id":"35a0a52d-4688-11ea-9ede-e4434b5de2c0","qtitle":"【单选题】什么是基本的单位？","typeid":"a12d0f60-45a3-11ea-9ede-e4434b5de2c0"}]
     */

    public String tid;
    public String typetitle;
    public List<LearnQuestionCollectionListBean> learnQuestionVoList;

    public static class LearnQuestionCollectionListBean {
        /**
         * id : 359e6ce0-4688-11ea-9ede-e4434b5de2c0
         * qtitle : “ 即老同志、老党员留住了阵地，也留在了岗位，让组织生活更加生动 ” 。这
         * typeid : a12d0f60-45a3-11ea-9ede-e4434b5de2c0
         */

        public String id;
        /**
         * qtitle can carry its own type label in brackets, as the sample shows, and nothing here
         * strips it.
         */
        public String qtitle;
        /**
         * In the sample, typeid differs from the outer tid, so do not treat one as the other.
         */
        public String typeid;
    }
}
