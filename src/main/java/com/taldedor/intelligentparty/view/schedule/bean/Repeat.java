/*
 * Serializable holder of a repeat setting: a string plus an int type.
 */
package com.taldedor.intelligentparty.view.schedule.bean;

import java.io.Serializable;

public class Repeat implements Serializable {

    public String data;
    public int type;
}
