/*
 * Holds one content block with a title, an optional reply and its questions, each pairing measure
 * and clause ids with submission data.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

import java.util.List;

public class CorrectContentBean {
    public String title;
    public String replyContent;
    public boolean isShowReply;
    public List<ContentQuestion> questionList;

    public static class ContentQuestion {
        public String title;
        public String deadlineLocal;
        public String completeCommitTime;
        public String completeId;
        public String files;
        public String status;
        public String measuresId;
        public String clauseId;
        public String measureContentLocal;
        /**
         * isPassLocal and isShowReply are primitive booleans, so a new instance starts with both
         * false.
         */
        public boolean isPassLocal;

    }
}
