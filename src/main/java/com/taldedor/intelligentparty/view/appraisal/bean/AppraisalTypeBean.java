/*
 * List entry for SelectCustomIndexQuestionTypeAdapter: a type code, the shown name, and the flag
 * that picks its icon.
 */
package com.taldedor.intelligentparty.view.appraisal.bean;

public class AppraisalTypeBean {

    public String name;
    public String type;
    public boolean isTypeSelect;

    public AppraisalTypeBean(String type, String name) {
        this.type = type;
        this.name = name;
    }
}
