/*
 * Holds one page of report types; each entry carries id, name and type as text.
 */
package com.taldedor.intelligentparty.view.impeach_report.bean;

import java.util.List;

public class ImpeachReportTypeBean {

    public int currentPage;
    public int totalCount;
    public int pageCount;
    public int totalPage;
    public List<PageDataBean> pageData;

    public static class PageDataBean {

        public String id;
        public String name;
        public String type;
        /**
         * Local-only selection flag that the type adapter toggles and clears.
         */
        public boolean isSelectLocal;
    }
}
