/*
 * Holds one field, the noticeId string, and has no logic.
 */
package com.taldedor.intelligentparty.view.issues.bean;

public class NoticeResultBean {

    public String noticeId;
}
