/*
 * One page of list entries, using the same paging counters as the other page beans. createTime and
 * endTime are boxed Long, so they can be null where other beans use primitive long.
 */
package com.taldedor.intelligentparty.view.issues.bean;

import java.util.List;

public class IssuesCollectionListBean {

    public int currentPage;
    public int pageCount;
    public int totalCount;
    public int totalPage;
    public List<PageDataBean> pageData;

    public static class PageDataBean {

        public Long createTime;
        public String creatorId;
        public String description;
        public Long endTime;
        public String equirements;
        public String functionaryId;
        public String id;
        public String name;
        public int status;
    }
}
