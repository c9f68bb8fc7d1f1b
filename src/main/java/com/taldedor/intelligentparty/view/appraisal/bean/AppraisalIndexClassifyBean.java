/*
 * Wraps one page of index categories, each with an id, name and times, plus a local flag that
 * marks the selected category.
 */
package com.taldedor.intelligentparty.view.appraisal.bean;

import java.util.List;

public class AppraisalIndexClassifyBean {

    public List<PageData> pageData;

    public static class PageData {
        public String id;
        public String name;
        public long createTime;
        public long updateTime;

        public boolean isSelectClassify;
    }
}
