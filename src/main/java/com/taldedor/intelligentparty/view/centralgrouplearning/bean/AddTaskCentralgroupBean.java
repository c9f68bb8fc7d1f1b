/*
 * Holds a single untyped data value, readable only through getData.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.bean;

public class AddTaskCentralgroupBean {

    private Object data;

    public Object getData() {
        return data;
    }
}
