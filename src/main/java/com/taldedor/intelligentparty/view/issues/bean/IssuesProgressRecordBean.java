/*
 * One progress entry; IssuesProgressRecordAdapter reads createTime as milliseconds and
 * operatorContent as HTML.
 */
package com.taldedor.intelligentparty.view.issues.bean;

public class IssuesProgressRecordBean {

    public long createTime;
    public String id;
    public int issueId;
    public String operatorContent;
    public String operatorId;
    public String operatorName;
}
