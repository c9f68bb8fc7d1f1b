/*
 * One page of the user's exams with total and page counts; each entry gives title, id, expiry as a
 * long, expected and actual participants, and the maximum score, the user's score and rank as
 * text.
 */
package com.taldedor.intelligentparty.view.onlineexam.bean;

import java.util.List;

public class MyExamListBean {
    public class AaData{
//                失效时间
        public long expiryDate;
//                标题
        public String title;
        public int forecastParticipant;
        public int actualParticipant;
//                实体id
        public String unId;
        //                最高分
        public String maxScore;

        public String myScore;

        public String myRank;
//        0:不需要被选者认领, 1:需要被选者认领
        public boolean isChooseUser;
    }
    public List<AaData> aaData;
    public int recordsTotal;
    public int recordsPages;
}
