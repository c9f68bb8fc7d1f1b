/*
 * Event payload whose code picks how much to refresh: CODE_ONLY_NOTIFY (1) or CODE_FILTER_NOTIFY
 * (2). Only the two-argument constructor sets title. IssuesChangeFragment posts code 1.
 */
package com.taldedor.intelligentparty.view.issues.bean;

/**
 * @ClassName IssuesCollectionListNotifyBean
 * 只刷新事项列表中的某一项，或者刷新整个list
 */
public class IssuesCollectionListNotifyBean {

    //只刷新本次提交的那个
    public final static int CODE_ONLY_NOTIFY = 1;
    //搜索后，需要刷新list
    public final static int CODE_FILTER_NOTIFY = 2;

    public int code;
    public String title;

    public IssuesCollectionListNotifyBean(int code) {
        this.code = code;
    }

    public IssuesCollectionListNotifyBean(int code, String title) {
        this.code = code;
        this.title = title;
    }

}
