package com.taldedor.intelligentparty.view.onlineexam.bean;

import java.io.Serializable;

/**
 * Exam detail. Unlike ExamAnswerBean, status here marks whether a paper is linked, not the
 * answering state.
 */
public class ExamDetailBean implements Serializable{
//    实体id
    public String unId;
//    标题
    public String title;
//    描述
    public String description;
//    限时时间
    public int limitMinute;
//    完卷试卷
    public String examinationPaper;

    //    有效时间
    public String effectiveDate;

    //        失效时间
    public String expiryDate;
    //        创建者
    public String creatorId;
    //         创建时间
    public String createTime;
    //        0:不需要被选者认领, 1:需要被选者认领
    public boolean isChooseUser;

    //    是否已经关联试卷 0：没有关联试卷，1：已经关联试卷
    public int status;


    //题目数量
    public int numberOfQuestions;
    //    总分
    public int totalScore;
}
