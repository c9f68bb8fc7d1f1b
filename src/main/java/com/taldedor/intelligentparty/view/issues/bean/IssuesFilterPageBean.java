/*
 * Holds a collection detail and a first audit result together; both start null.
 */
package com.taldedor.intelligentparty.view.issues.bean;

/**
 * @ClassName IssuesFilterPageBean
 * 实体界面和审核界面，需要赋值
 */
public class IssuesFilterPageBean {

    public IssuesCollectionDetailBean issuesCollectionDetailBean;
    public IssuesFirstAuditResultBean issuesFirstAuditResultBean;

}
