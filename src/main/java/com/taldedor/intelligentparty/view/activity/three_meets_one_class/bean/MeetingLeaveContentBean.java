/*
 * Holds a single string field, content, and nothing else.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean;

public class MeetingLeaveContentBean {
    public String content;
}
