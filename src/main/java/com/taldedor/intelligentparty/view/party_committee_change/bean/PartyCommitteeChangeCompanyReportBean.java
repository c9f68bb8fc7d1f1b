/*
 * Holds one page of unit report records from the paged report list call: paging counters, plus the
 * records, each carrying its attachments as a typed file list. The report fragment reads only
 * pageData.
 */
package com.taldedor.intelligentparty.view.party_committee_change.bean;

import java.util.List;

public class PartyCommitteeChangeCompanyReportBean {

    public int currentPage;
    public int pageCount;
    public int totalCount;
    public int totalPage;
    public List<PageDataBean> pageData;

    public static class PageDataBean {

        public Long changeTime;
        public String creatorId;
        public String deptId;
        public String name;
        public long createTime;
        public String id;
        public Object files;
        public List<FileListBean> fileList;

        public static class FileListBean {

            public String file_id;
            public String file_path;
            public String file_name;
            public String file_ext;
            public Object file_type;
        }
    }
}
