/*
 * Holds five int counters, starCount and alltzCount among them, each starting at 0 and read or
 * written only through its getter and setter.
 */
package com.taldedor.intelligentparty.view.notice.bean;

public class PartyBuildNoticeUnreadNumBean {
    /**
     * All the counters are plain ints, so a value that was never set reads as 0 rather than null.
     */
    private int tzCount;
    private int ggCount;
    private int messCount;
    //星标
    private int starCount;
    //全部通知
    private int alltzCount;

    public int getTzCount() {
        return tzCount;
    }

    public void setTzCount(int tzCount) {
        this.tzCount = tzCount;
    }

    public int getGgCount() {
        return ggCount;
    }

    public void setGgCount(int ggCount) {
        this.ggCount = ggCount;
    }

    public int getMessCount() {
        return messCount;
    }

    public void setMessCount(int messCount) {
        this.messCount = messCount;
    }

    public int getStarCount() {
        return starCount;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public int getAlltzCount() {
        return alltzCount;
    }

    public void setAlltzCount(int alltzCount) {
        this.alltzCount = alltzCount;
    }
}
