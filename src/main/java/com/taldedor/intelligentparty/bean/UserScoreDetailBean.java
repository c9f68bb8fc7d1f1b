/*
 * A paged score list with total and filtered record counts plus aaData rows. Seqnum is an int
 * here, but a String in ScoreDetailBean. AaData is a non-static inner class.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class UserScoreDetailBean {

    public int recordsTotal;
    public int recordsFiltered;
    public List<AaData> aaData;

    public class AaData {

        public int Seqnum;
        public String ScoreItem;
        public int score;
        public String LearnId;
        public String LearnNanme;
        public String InsertTime;
    }
}
