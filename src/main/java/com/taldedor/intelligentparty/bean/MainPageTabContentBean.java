/*
 * One page of a tab's list: pageData holds items with id, title and createTime, all strings and
 * readable only through getters.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class MainPageTabContentBean {

    private List<TabContent> pageData;

    public List<TabContent> getPageData() {
        return pageData;
    }

    public static class TabContent {
        private String title;
        private String createTime;
        private String id;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }
    }
}
