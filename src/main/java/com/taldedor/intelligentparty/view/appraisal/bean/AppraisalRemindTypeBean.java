/*
 * Pairs a reminder type code with its display name. The constructor takes type first, then name,
 * and the selection flag starts false.
 */
package com.taldedor.intelligentparty.view.appraisal.bean;

public class AppraisalRemindTypeBean {

    public String name;
    public String type;
    public boolean isTypeSelect;

    public AppraisalRemindTypeBean(String type, String name) {
        this.type = type;
        this.name = name;
    }
}
