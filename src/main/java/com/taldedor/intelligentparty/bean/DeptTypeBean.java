/*
 * Department type with an id and a display title.
 */
package com.taldedor.intelligentparty.bean;

public class DeptTypeBean {
    public String dtypeId;
    public String title;
}
