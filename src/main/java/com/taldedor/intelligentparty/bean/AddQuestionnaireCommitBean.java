/*
 * Questionnaire question as submitted: title, type, and the option texts as plain strings.
 */
package com.taldedor.intelligentparty.bean;

import java.util.ArrayList;
import java.util.List;

public class AddQuestionnaireCommitBean {
    public String title;
    public String type;
    public List<String> option = new ArrayList<>();
}
