/*
 * Models a study ranking reply. A code and msg wrap a DataBean that gives the user's own
 * department position and score, together with ranking_list, a list of RankingListBean rows. Each
 * row holds a position, a score and a department name. Positions are ints while scores stay
 * strings. Both nested classes have all-argument constructors, so the same shapes can also be
 * built on the client.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

/**
 * @Package: com.taldedor.intelligentparty.bean
 * @ClassName: PartyBranchRankingBean
 * @Description: 学习排名
 */
public class PartyBranchRankingBean {


    /**
     * code : 10000
     * msg :
     * data : {"my_dept_position":1,"my_dept_score":"23.50","name":"研发部","ranking_list":[{"position":1,"score":"23.50","dept_name":"研发部"},{"position":2,"score":"12.50","dept_name":"技术开发一部"},{"position":3,"score":"12.50","dept_name":"技术开发二部"},{"position":4,"score":"11.50","dept_name":"技术开发三部"},{"position":5,"score":"10.00","dept_name":"销售部"},{"position":6,"score":"9.50","dept_name":"技术开发四部"}]}
     */

    public int code;
    public String msg;
    public DataBean data;

    public static class RankingListBean {
        /**
         * position : 1
         * score : 23.50
         * dept_name : 研发部
         */

        public int position;
        /**
         * score is kept as text so a value like "12.50" keeps its two decimals. Compare only after
         * parsing, because as text "9.50" sorts after "23.50".
         */
        public String score;
        public String dept_name;

        /**
         * Each argument maps onto one field. Nothing checks that position matches the row's place
         * in the list.
         */
        public RankingListBean(int position, String score, String dept_name) {
            this.position = position;
            this.score = score;
            this.dept_name = dept_name;
        }
    }

    public static class DataBean {
        /**
         * my_dept_position : 1
         * my_dept_score : 23.50
         * name : 研发部
         * ranking_list : [{"position":1,"score":"23.50","dept_name":"研发部"},{"position":2,"score":"12.50","dept_name":"技术开发一部"},{"position":3,"score":"12.50","dept_name":"技术开发二部"},{"position":4,"score":"11.50","dept_name":"技术开发三部"},{"position":5,"score":"10.00","dept_name":"销售部"},{"position":6,"score":"9.50","dept_name":"技术开发四部"}]
         */

        public int my_dept_position;
        /**
         * The user's own score and position are held apart from ranking_list, so they need no
         * lookup in the list.
         */
        public String my_dept_score;
        public String name;
        /**
         * Rows keep the order they arrive in, and nothing here sorts them. Equal scores can sit at
         * different positions, as at places two and three in the sample.
         */
        public List<RankingListBean> ranking_list;

        public DataBean(int my_dept_position, String my_dept_score, String name, List<RankingListBean> ranking_list) {
            this.my_dept_position = my_dept_position;
            this.my_dept_score = my_dept_score;
            this.name = name;
            this.ranking_list = ranking_list;
        }
    }
}
