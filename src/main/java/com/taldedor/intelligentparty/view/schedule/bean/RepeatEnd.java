/*
 * Serializable pair of a string value and an int type, shaped like Repeat.
 */
package com.taldedor.intelligentparty.view.schedule.bean;

import java.io.Serializable;

public class RepeatEnd implements Serializable {

    public String data;
    public int type;
}
