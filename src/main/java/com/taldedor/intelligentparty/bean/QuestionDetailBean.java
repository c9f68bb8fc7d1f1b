package com.taldedor.intelligentparty.bean;

/**
 * @Package: com.taldedor.intelligentparty.bean
 * @ClassName: QuestionDetailBean
 * @Description: 问题详情
 */
public class QuestionDetailBean {

    public String id;
    /**
     * The key must be qTitle with a capital T to map by name.
     */
    public String qTitle;
    public String qContent;
}
