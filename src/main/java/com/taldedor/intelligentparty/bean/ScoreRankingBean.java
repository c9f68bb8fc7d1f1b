/*
 * Holds a ranking result: an int code and a msg around one DataBean, which carries the reader's
 * own position and score plus a list of ranked entries.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class ScoreRankingBean {

    public DataBean data;
    public int code;
    public String msg;

    public static class DataBean {

        public int my_position;
        public String my_score;
        /**
         * Null until assigned. Entries are not sorted or checked here.
         */
        public List<RankingListBean> ranking_list;

        public static class RankingListBean {

            public int position;
            public String header;
            public String name;
            public String score;

            /**
             * Produces a one-line dump with quoted text fields. For example, position 1 with score
             * "90" prints as RankingListBean{position=1, header='a', name='b', score='90'}.
             */
            @Override
            public String toString() {
                return "RankingListBean{" +
                        "position=" + position +
                        ", header='" + header + '\'' +
                        ", name='" + name + '\'' +
                        ", score='" + score + '\'' +
                        '}';
            }
        }
    }
}
