/*
 * One questionnaire question being edited: its title, a type that defaults to "1", its option
 * list, and a folded flag. The flag is false unless the one-argument constructor sets it.
 */
package com.taldedor.intelligentparty.bean;

import java.util.ArrayList;
import java.util.List;

public class AddQuestionnaireBean {
    /**
     * 问卷标题
     */
    public String name;
    /**
     * 问卷类型
     */
    public String type = "1";
    public List<QuestionnaireOptionBean> optionList = new ArrayList<>();
    /**
     * 折叠
     */
    public boolean isFold;

    public AddQuestionnaireBean() {

    }

    public AddQuestionnaireBean(boolean isFold) {
        this.isFold = isFold;
    }

    public static class QuestionnaireOptionBean {
        public String name;
    }
}
