package com.taldedor.intelligentparty.bean;

import java.util.List;

public class MainPageTabContentBean {

    private List<TabContent> pageData;

    public List<TabContent> getPageData() {
        return pageData;
    }

    public static class TabContent {
    }
}
