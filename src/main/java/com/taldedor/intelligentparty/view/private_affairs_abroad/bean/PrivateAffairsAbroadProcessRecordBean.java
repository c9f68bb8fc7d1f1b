/*
 * Plain record of one process step: who operated, what they wrote, when, and on which item and
 * type.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.bean;

public class PrivateAffairsAbroadProcessRecordBean {

    public long createTime;
    public String itemId;
    public String operatorContent;
    public int itemType;
    public String operatorName;
    public String id;
    public String operatorId;

}
