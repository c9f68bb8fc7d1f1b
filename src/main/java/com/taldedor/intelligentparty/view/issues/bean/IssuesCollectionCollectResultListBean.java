/*
 * One page of results: four paging counters, an untyped pageListObject and a pageData list. Each
 * entry carries ids, a participant, content, a long createTime and an isRelease flag.
 */
package com.taldedor.intelligentparty.view.issues.bean;

import java.util.List;

public class IssuesCollectionCollectResultListBean {

    public int currentPage;
    public int pageCount;
    public int totalCount;
    public int totalPage;
    public Object pageListObject;
    public List<PageDataBean> pageData;

    public static class PageDataBean {

        public String id;
        public String issueId;
        public String enclosureId;
        public String participantId;
        public String participantName;
        public long createTime;
        public String content;
        public boolean isRelease;

    }
}
