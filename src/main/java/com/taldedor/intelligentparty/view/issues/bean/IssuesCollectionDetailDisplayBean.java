package com.taldedor.intelligentparty.view.issues.bean;

/**
 * 功能页面的显示或者隐藏
 */
public class IssuesCollectionDetailDisplayBean {

    //是否显示并转会议
    public boolean showIssueMeeting;
    //是否显示设置情况
    public boolean showIssueScreen;
    //是否显示提交审核模块
    public boolean showSubmitIssue;
    //是否显示变更模块
    public boolean showIssueChange;
    //是否显示结束模块
    public boolean showIssueEnd;
    //是否显示审核模块
    public boolean showIssueAudit;
    //是否显示提交成果模块
    public boolean showIssueResult;
    //是否显示事项基本信息
    public boolean showIssueDetail;
    //是否显示事项进程
    public boolean showIssueProcess;

}
