/*
 * Serializable bundle of a name, a Repeat, a RepeatEnd and an int count.
 */
package com.taldedor.intelligentparty.view.schedule.bean;

import java.io.Serializable;

public class RepeatData implements Serializable {

    public String name;
    public Repeat repeat;
    public RepeatEnd repeatEnd;
    public int count;
}
