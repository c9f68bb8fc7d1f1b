/*
 * Holds the appraise-discussion list data, all read through getters with no setters. pageData
 * carries AppraiseDiscussionPageData entries, each with an int state, title, score and ranking as
 * strings, nullable Long start and end times, completed and total counts, the requirement text and
 * files, and two nested lists. The TargetScoreAndRanking rows feed
 * AppraiseDiscussionComprehensiveRankAdapter, and the ParticipantsEvaluationListBean tickets feed
 * AppraiseDiscussionListAdapter.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.bean;

import com.taldedor.intelligentparty.bean.BaseFileBean;

import java.util.List;

public class ParticipateAppraiseDiscussionBean {

    private List<AppraiseDiscussionPageData> pageData;

    public List<AppraiseDiscussionPageData> getPageData() {
        return pageData;
    }

    public static class AppraiseDiscussionPageData {
        /**
         * Primitive int, so a missing state reads as 0.
         */
        private int state;
        private String title;
        private String totalScore;
        private String ranking;
        private String id;
        /**
         * Long, so a missing time stays null rather than 0; the same holds for endTime.
         */
        private Long startTime;
        private Long endTime;
        /**
         * Primitive counts, both 0 when missing.
         */
        private int completedNumber;
        private int totalNumber;
        private String evaluationId;
        private List<TargetScoreAndRanking> targetScoreAndRanking;
        private String requirements;
        /**
         * The requirement files as BaseFileBean, the same type the proof adapter lists.
         */
        private List<BaseFileBean> requireFile;
        private List<ParticipantsEvaluationListBean> participantsEvaluationList;

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public String getRanking() {
            return ranking;
        }

        public String getId() {
            return id;
        }

        public Long getStartTime() {
            return startTime;
        }

        public Long getEndTime() {
            return endTime;
        }

        public int getCompletedNumber() {
            return completedNumber;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public String getEvaluationId() {
            return evaluationId;
        }

        public List<TargetScoreAndRanking> getTargetScoreAndRanking() {
            return targetScoreAndRanking;
        }

        public String getRequirements() {
            return requirements;
        }

        public List<BaseFileBean> getRequireFile() {
            return requireFile;
        }

        public List<ParticipantsEvaluationListBean> getParticipantsEvaluationList() {
            return participantsEvaluationList;
        }
    }

    public static class ParticipantsEvaluationListBean {
        private String targetInfo;
        /**
         * AppraiseDiscussionListAdapter names the values 1 and 2 and prints any other value as its
         * number.
         */
        private int state;
        /**
         * Sent as the "ticketId" extra when the row is tapped.
         */
        private String ticketId;

        public String getTargetInfo() {
            return targetInfo;
        }

        public int getState() {
            return state;
        }

        public String getTicketId() {
            return ticketId;
        }
    }

    public static class TargetScoreAndRanking {
        private String targetInfo;
        /**
         * Kept as a string and shown after "得分 "; ranking is shown after "排名 ".
         */
        private String totalScore;
        private String ranking;

        public String getTargetInfo() {
            return targetInfo;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public String getRanking() {
            return ranking;
        }
    }
}
