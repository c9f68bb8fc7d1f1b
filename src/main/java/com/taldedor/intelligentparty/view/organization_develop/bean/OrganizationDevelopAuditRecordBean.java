/*
 * Data holder for one page of audit records: paging counters plus the pageData entries that the
 * audit record fragment appends to its list. Timestamps are boxed Long, so they can be null.
 */
package com.taldedor.intelligentparty.view.organization_develop.bean;

import com.taldedor.intelligentparty.bean.BaseCreateUserBean;

import java.util.List;

public class OrganizationDevelopAuditRecordBean {

    public int totalCount;
    public int pageCount;
    public int currentPage;
    public int totalPage;
    public List<PageDataBean> pageData;


    public static class PageDataBean {

        public String id;
        public int itemType;
        public String itemId;
        public String auditorId;
        public String auditContent;
        public int status;
        public String createId;
        public Long createTime;
        public Long auditTime;
        public BaseCreateUserBean createUser;
        public BaseCreateUserBean auditUser;
    }
}
