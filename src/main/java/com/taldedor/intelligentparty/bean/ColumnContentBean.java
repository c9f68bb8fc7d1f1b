/*
 * Content item within a column. It extends BaseHttpResult2 typed with a list of itself, so one
 * type serves as both wrapper and item. It carries title, creator, source, cover, a link flag with
 * external and inner URLs, a description and a list of Content parts.
 */
package com.taldedor.intelligentparty.bean;

import com.taldedor.intelligentparty.base.BaseHttpResult2;

import java.io.Serializable;
import java.util.List;

/**
 * 栏目内容列表返回Bean
 */
public class ColumnContentBean extends BaseHttpResult2<List<ColumnContentBean>> {
    public String unId;
    public String type;
    public String name;
    public String createTime;
    public String createrName;
    public String citationSource;
    public String coverPath;
    public boolean isLink;
    public String linkUrl;
    public String columnType;
    public String insiideTitle;
    public String innerUrl;
    public String description;

    public List<Content> contents;

    /**
     * Non-static inner class; each part repeats the display fields of the outer item.
     */
    public class Content implements Serializable {
        public String coverPath;
        public String createTime;
        public String citationSource;
        public String createrName;
        public boolean isLink;
        public String linkUrl;
        public String innerUrl;
        public String insiideTitle;
        public String description;
    }
}
