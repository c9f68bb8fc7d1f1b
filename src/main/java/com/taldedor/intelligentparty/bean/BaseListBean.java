/*
 * Paging counters for a list: total items, current page, total pages and page count.
 */
package com.taldedor.intelligentparty.bean;

public class BaseListBean {
    public int totalCount;
    public int currentPage;
    public int totalPage;
    public int pageCount;
}
