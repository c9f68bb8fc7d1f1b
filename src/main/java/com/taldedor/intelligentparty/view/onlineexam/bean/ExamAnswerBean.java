/*
 * Holds one exam's details together with the current user's results. These cover status, paper and
 * answer text, question count, total score, time limit and validity window, expected and actual
 * participant counts, and the user's score and rank. They also include the maximum score and an
 * average score kept as text. Fields are public and mutable, with no behaviour.
 */
package com.taldedor.intelligentparty.view.onlineexam.bean;

/**
 * 在线考试 测验答案Bean
 */
public class ExamAnswerBean {
    /**
     * 作答情况 0：未完成、1=已完成、2：重考
     */
    public int status;

    public String unId;

    /**
     * 标题
     */
    public String title;

    /**
     * 考试试卷（简单）
     */
    public String examinationPaper;

    /**
     * 参考答案
     */
    public String answer;

    /**
     * 题目数量
     */
    public int numberOfQuestions;

    /**
     * 总分
     */
    public int totalScore;


    public String description;
    //限时时间
    public int limitMinute;
    //         有效时间
    public String effectiveDate;

    //        失效时间
    public String expiryDate;
    //        创建者
    public String creatorId;
    //         创建时间
    public String createTime;
    //        0:不需要被选者认领, 1:需要被选者认领
    public boolean isChooseUser;
    public int forecastParticipant;
    public int actualParticipant;
    public int myScore;
    public int myRank;
    public String avgScore;
    public int maxScore;
}
