/*
 * Groups quiz questions under a type heading: typeTitle names the group and questionList holds
 * SmallQuestion entries of id, qTitle and createTime.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

/**
 * @Package: com.taldedor.intelligentparty.bean
 * @ClassName: PartyBuildQuestionBean
 * @Description: 答题
 */
public class PartyBuildQuestionBean {

    public String typeTitle;
    public List<SmallQuestion> questionList;

    /**
     * questionList keeps the caller's reference and is not copied.
     */
    public PartyBuildQuestionBean(String typeTitle, List<SmallQuestion> questionList) {
        this.typeTitle = typeTitle;
        this.questionList = questionList;
    }

    public static class SmallQuestion {
        public String id;
        public String qTitle;
        public String createTime;
    }
}
