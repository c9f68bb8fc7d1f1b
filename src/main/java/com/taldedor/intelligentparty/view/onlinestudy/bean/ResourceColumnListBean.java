/*
 * Wraps one page of ResourceColumnBean items with the usual page counters.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

import java.util.List;

public class ResourceColumnListBean {

    public int currentPage;
    public int totalCount;
    public int totalPage;
    public int pageCount;
    public List<ResourceColumnBean> pageData;

}
