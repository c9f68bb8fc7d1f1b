/*
 * Models a list of page entries, each linking to a nested resource object that in turn carries a
 * column object. All three levels are static nested classes, so each can be created without an
 * enclosing instance.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

import java.util.List;

public class CollectionResourceBean {
    public List<PageData> pageData;

    public static class PageData {
        public String columnName;
        public int contentSourceType;
        public long createDate;
        public String id;
        public String resourceId;
        public String resourceName;
        public ResourceVo resourceVo;
    }

    public static class ResourceVo {
        public String columnId;
        public int contentSourceType;
        public String id;
        public String name;
        public ResourceColumnVo resourceColumnVo;
    }

    public static class ResourceColumnVo {
        public String name;
    }
}
