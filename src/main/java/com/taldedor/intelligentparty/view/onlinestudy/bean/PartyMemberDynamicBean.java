/*
 * Wraps one page of entries that reuse FeelingsDetailBean.Creator and FeelingsDetailBean.Resource,
 * so edits to those classes change this bean too.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

import java.util.List;

public class PartyMemberDynamicBean {

    public int currentPage;
    public int totalCount;
    public int totalPage;

    public int pageCount;//分页数量
    public List<PageData> pageData;

    public static class PageData {

        public String attachmentSourcePath;
        public String attachmentSourceType;
        /**
         * Primitive long, so a missing value reads as 0 rather than null.
         */
        public long createDate;
        public FeelingsDetailBean.Creator creator;
        public String id;
        public String publicScope;
        public FeelingsDetailBean.Resource resource;
        public String title;

    }
}
