/*
 * Holds one reply record with its leader user, boxed Long dates that may be null, and an int
 * status.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

public class ResourceFeedbackAnswerBean {

    public Long createDate;
    public String id;
    public Leader leader;
    public String leaderId;
    public String replyContent;
    public Long replyDate;
    public int status;
    public String thoughtCreatorId;
    public String thoughtId;


    /**
     * Inner (non-static) class, so each Leader needs an enclosing ResourceFeedbackAnswerBean
     * instance.
     */
    public class Leader {

        public String deptNames;
        public boolean isFollow;
        public boolean isFriend;
        public String profilePhoto;
        public String realName;
        public String userId;
    }
}
