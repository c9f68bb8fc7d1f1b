/*
 * Pairs a display name with an int res. Both are set by the only constructor, so there is no
 * no-argument form.
 */
package com.taldedor.intelligentparty.bean;

public class ShowPopTypeBean {

    public String name;
    public int res;

    public ShowPopTypeBean(String name, int res) {
        this.name = name;
        this.res = res;
    }
}
