/*
 * Wraps one page of text entries, each tied to a resource id with creation and update times.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

import java.util.List;

public class NoteListBean {

    public int currentPage;
    public int totalCount;
    public int pageCount;
    public int totalPage;
    public List<PageDataBean> pageData;

    public static class PageDataBean {

        public String content;
        /**
         * count, page and resourceVo are typed Object and need a runtime type check before
         * casting.
         */
        public Object count;
        public long createDate;
        public String creatorId;
        public String id;
        public Object page;
        public String resourceId;
        public Object resourceVo;
        public long updateDate;
    }
}
