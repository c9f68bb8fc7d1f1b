/*
 * Holds one page of reports with its paging counts; each PageDataBean is one report with its type
 * name, HTML body, creation time, attachments and handling steps.
 */
package com.taldedor.intelligentparty.view.impeach_report.bean;

import java.util.List;

public class ImpeachReportManageBean {

    public int currentPage;
    public int totalCount;
    public int pageCount;
    public int totalPage;
    public List<PageDataBean> pageData;

    public static class PageDataBean {

        /**
         * Boxed, so it may be null; the detail tab skips the time when it is.
         */
        public Long createTime;
        public String id;
        public String typeName;
        public String context;
        public DisciplineProsecutionGuideBean disciplineProsecutionGuide;
        /**
         * Read by the detail tab's attachment grid.
         */
        public List<FilesListBean> filesList;
        /**
         * Read by the handling process tab.
         */
        public List<ProceListBean> processList;
        public String createId;
        public String isReply;
        public String files;
        public int type;


        public static class DisciplineProsecutionGuideBean {

            public String guideContext;
            public String id;
            public long updateTime;
        }

        public static class FilesListBean {

            public String file_ext;
            public String file_name;
            /**
             * Appended to the image base URL for download, and hashed into the name of the local
             * copy.
             */
            public String file_path;
            public Object file_type;
            public String file_id;
        }

        public static class ProceListBean {

            public long createTime;
            public int id;
            public String itemId;
            public int itemType;
            public String operatorContent;
            public String operatorId;
            public String operatorName;
        }
    }
}
