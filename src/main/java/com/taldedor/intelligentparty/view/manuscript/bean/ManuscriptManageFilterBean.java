/*
 * A named filter option whose isSelect flag starts false after construction.
 */
package com.taldedor.intelligentparty.view.manuscript.bean;

public class ManuscriptManageFilterBean {
    public String name;
    public boolean isSelect;

    public ManuscriptManageFilterBean(String name){
        this.name = name;
    }
}
