/*
 * Holds a party member's three-meetings-one-lesson attendance counts plus a type code. All are
 * ints that default to 0 and are stored as given.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

/**
 * 名字:党员端模块，三会一课内容
 * 描述:党员端模块，三会一课内容
 */
public class BigDataPartyMemberThreeMeetOneLessonBean {

    /**
     * shouldJoin : 6
     * realJoin : 2
     * notJoin : 4
     * leave : 0
     * heartFeel : 0
     */

    private int shouldJoin;//要参会
    private int realJoin;//已参会
    /**
     * Nothing ties these counts together. The sample happens to satisfy shouldJoin = realJoin +
     * notJoin + leave (6 = 2 + 4 + 0), but callers must not rely on that.
     */
    private int notJoin;//未参会
    private int leave;//请假
    private int heartFeel;//心得体会
    /**
     * type is absent from the sample and reads 0 until setType is called.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShouldJoin() {
        return shouldJoin;
    }

    public void setShouldJoin(int shouldJoin) {
        this.shouldJoin = shouldJoin;
    }

    public int getRealJoin() {
        return realJoin;
    }

    public void setRealJoin(int realJoin) {
        this.realJoin = realJoin;
    }

    public int getNotJoin() {
        return notJoin;
    }

    public void setNotJoin(int notJoin) {
        this.notJoin = notJoin;
    }

    public int getLeave() {
        return leave;
    }

    public void setLeave(int leave) {
        this.leave = leave;
    }

    public int getHeartFeel() {
        return heartFeel;
    }

    public void setHeartFeel(int heartFeel) {
        this.heartFeel = heartFeel;
    }
}
