/*
 * Pages through users, storing each one directly as a MyAttentionListBean.UserVo rather than
 * inside a wrapper entry.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

import java.util.List;

public class MyFriendListBean {

    public int currentPage;
    public int pageCount;
    public int totalCount;
    public int totalPage;
    public List<MyAttentionListBean.UserVo> pageData;

}
