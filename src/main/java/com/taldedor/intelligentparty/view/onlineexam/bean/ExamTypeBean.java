/*
 * Pairs a type code with its display name; isSelect starts false until set.
 */
package com.taldedor.intelligentparty.view.onlineexam.bean;

public class ExamTypeBean {
    public int type;
    public String name;
    public boolean isSelect;

    public ExamTypeBean(int type, String name){
        this.type = type;
        this.name = name;
    }
}
