/*
 * Holds one scoring item in public boxed fields. Each field stays null when unset, so unboxing
 * score or fullScore needs a null check.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataScoreDetailBean {
    public Integer codeType;//:6,
    public String company;
    public String eid;
    public Integer fullScore;//":5,
    public Long insertTime;//:1566292322943,
    public String learnId;
    public String learnName;//:"测试考试",
    public Integer score;//:5,
    public String scoreItem;//:"考试得分占比（50%）",
    public Integer seqnum;//:-1,
}
