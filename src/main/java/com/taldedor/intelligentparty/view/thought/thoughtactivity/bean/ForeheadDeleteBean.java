/*
 * Carries one msg text from a reply; nothing in this class assigns it.
 */
package com.taldedor.intelligentparty.view.thought.thoughtactivity.bean;

public class ForeheadDeleteBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
