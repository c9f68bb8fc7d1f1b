/*
 * Defines string constants for three question kinds. When the value comes from parsed input,
 * compare with equals, not ==.
 */
package com.taldedor.intelligentparty.bean;

/**
 * @Package: com.taldedor.intelligentparty.bean
 * @ClassName: QuestionsType
 * @Description: 问卷题目类型
 */
public class QuestionsType {

    public static final String TYPE_DANXUAN = "danxuan";
    public static final String TYPE_DUOXUAN = "duoxuan";
    public static final String TYPE_PANDUAN = "panduan";
}
