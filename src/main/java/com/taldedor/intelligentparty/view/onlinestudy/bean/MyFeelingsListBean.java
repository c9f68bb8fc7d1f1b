/*
 * Pages through feelings entries, each reduced to a few text fields, a report status and a
 * resource that keeps only a name.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

import java.util.List;

/**
 * 我的心得列表的bean
 */
public class MyFeelingsListBean {

    public int currentPage;
    public int pageCount;
    public int totalCount;
    public int totalPage;
    public List<PageData> pageData;

    public static class PageData {

        public String content;
        public Long createDate;
        public String id;
        public String reportCount;
        public int reportStatus;
        public Resource resource;
        /**
         * A String here, whereas FeelingsBean declares specialIsShow as an int.
         */
        public String specialIsShow;
        public String title;
    }
    public static class Resource {

        public String name;
    }

}
