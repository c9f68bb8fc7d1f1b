/*
 * Holds one message string, set only reflectively and read via getMsg.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.bean;

public class PublicshBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
