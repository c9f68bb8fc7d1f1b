/*
 * First audit result: an int status, the auditor as a nested person type, issueContent and a list
 * of enclosures. Auditor has the same five person fields as FunctionaryBean in the collection
 * detail.
 */
package com.taldedor.intelligentparty.view.issues.bean;

import java.util.List;

public class IssuesFirstAuditResultBean {

    public int status;
    public Auditor auditor;
    public String issueContent;
    public String id;
    public List<IssueEnclosureBean> issueEnclosure;

    public static class Auditor {

        public String name;
        public String imgPath;
        public String deptName;
        public String eid;
        public String deptId;
    }

    public static class IssueEnclosureBean {

        public String id;
        public String name;
        public String path;
        public Object classifyId;
        public String creatorId;
        public String creatorName;
        public long createTime;
        public String type;
        public int isStandardDocument;
    }
}
