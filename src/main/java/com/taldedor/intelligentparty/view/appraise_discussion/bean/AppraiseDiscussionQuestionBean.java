/*
 * Holds the data of an appraise-discussion question screen. The outer type carries the target,
 * total score, state, content text, a list of Advice, and a single advice and score, all as
 * strings apart from the list. ContentBean groups Questions under an int style and an edit flag; a
 * Question holds its Options and several score fields. Outer, Advice and ContentBean have getters
 * only; Question's score and answer and Option's isSelected are the only fields with setters.
 * Fields never filled stay null, or 0 and false for primitives.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.bean;

import java.util.List;

public class AppraiseDiscussionQuestionBean {

    private String targetInfo;
    private String totalScore;
    private String state;
    private String content;
    /**
     * One entry per advice, each with a name and its advice text.
     */
    private List<Advice> adviceList;
    private String busineId;
    private String advice;
    private String score;

    public String getTargetInfo() {
        return targetInfo;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getState() {
        return state;
    }

    public String getContent() {
        return content;
    }

    public List<Advice> getAdviceList() {
        return adviceList;
    }

    public String getBusineId() {
        return busineId;
    }

    public String getAdvice() {
        return advice;
    }

    public String getScore() {
        return score;
    }

    /**
     * score and answer are this type's only changeable fields, through their setters; options and
     * the bounds are read-only.
     */
    public static class Question {
        private String score;
        private List<Option> options;
        private String max;
        private String min;
        private String answer;
        private String problem;
        private String maxScore;
        private String minScore;
        private String avgScore;

        public String getScore() {
            return score;
        }

        /**
         * Replaces the stored score string as given; no range check against min, max, minScore or
         * maxScore.
         */
        public void setScore(String score) {
            this.score = score;
        }

        public List<Option> getOptions() {
            return options;
        }

        public String getMax() {
            return max;
        }

        public String getMin() {
            return min;
        }

        public String getAnswer() {
            return answer;
        }

        /**
         * Stores the answer string as given.
         */
        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getProblem() {
            return problem;
        }

        public String getMaxScore() {
            return maxScore;
        }

        public String getMinScore() {
            return minScore;
        }

        public String getAvgScore() {
            return avgScore;
        }
    }

    public static class Advice {
        private String name;
        private String advice;

        public String getName() {
            return name;
        }

        public String getAdvice() {
            return advice;
        }
    }

    public static class ContentBean {
        private int style;
        /**
         * The questions of this content block; null when none were filled in.
         */
        private List<Question> content;
        private boolean edit;

        public int getStyle() {
            return style;
        }

        public List<Question> getContent() {
            return content;
        }

        public boolean isEdit() {
            return edit;
        }
    }

    public static class Option {
        /**
         * An int flag with a setter, 0 until set.
         */
        private int isSelected;
        private String score;
        private String max;
        private String min;
        private String name;
        /**
         * An int count, 0 when never filled in.
         */
        private int statNumber;

        public int getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }

        public String getScore() {
            return score;
        }

        public String getMax() {
            return max;
        }

        public String getMin() {
            return min;
        }

        public String getName() {
            return name;
        }

        public int getStatNumber() {
            return statNumber;
        }
    }
}
