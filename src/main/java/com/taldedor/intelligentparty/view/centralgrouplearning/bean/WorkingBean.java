/*
 * Holds a single msg string, filled reflectively and read through getMsg.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.bean;

public class WorkingBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
