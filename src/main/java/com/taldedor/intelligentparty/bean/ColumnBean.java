/*
 * Party activity column entry. It extends BaseHttpResult2 typed with a list of itself, so one
 * class serves as both the response wrapper and each column.
 */
package com.taldedor.intelligentparty.bean;

import com.taldedor.intelligentparty.base.BaseHttpResult2;

import java.util.List;

/**
 * 党群活动-栏目管理返回Bean
 */
public class ColumnBean extends BaseHttpResult2<List<ColumnBean>> {
    public String unId;
    public String name;
    public String columnPath;
    /**
     * 栏目类型，20：图文类型，10：附件栏目
     */
    public String tcolumntype;
}
