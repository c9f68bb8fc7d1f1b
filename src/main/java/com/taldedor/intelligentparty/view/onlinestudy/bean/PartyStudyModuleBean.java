/*
 * Holds four public fields, which the four-argument constructor sets together and the empty
 * constructor leaves at their defaults.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

/**
 * 学习模块列表的bean
 */
public class PartyStudyModuleBean {
    public int icon;//图片
    public String name;//名称
    public boolean hasScore;//是否统计积分
    public Class clazz;//跳转类

    /**
     * Parameter order is name, icon, hasScore, clazz, which differs from the field order.
     */
    public PartyStudyModuleBean(String name, int icon, boolean hasScore, Class clazz) {
        this.name = name;
        this.icon = icon;
        this.hasScore = hasScore;
        this.clazz = clazz;
    }

    public PartyStudyModuleBean() {

    }
}
