/*
 * Uses the same paging shape as UserScoreDetailBean. Each row holds a ranking, a summed score, a
 * photo, a position, a real name and an eid, with position kept as a String. Rows come from a
 * non-static inner class.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class UserScoreRankingBean {

    public int recordsTotal;
    public int recordsFiltered;
    public List<AaData> aaData;

    public class AaData {

        public int ranking;
        public int sumScore;
        public String profilePhoto;
        public String position;
        public String realName;
        public String eid;
    }
}
