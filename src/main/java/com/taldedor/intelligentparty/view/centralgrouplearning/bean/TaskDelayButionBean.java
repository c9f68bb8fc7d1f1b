/*
 * Holds one untyped data value of any type, with only a getter.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.bean;

public class TaskDelayButionBean {

    private Object data;

    public Object getData() {
        return data;
    }
}
