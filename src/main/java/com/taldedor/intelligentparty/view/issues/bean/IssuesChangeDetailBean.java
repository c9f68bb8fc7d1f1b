/*
 * Change detail made of a reason string and a document list. IssuesChangeFragment renders the
 * reason as HTML and keeps the documents as the already attached files.
 */
package com.taldedor.intelligentparty.view.issues.bean;

import java.util.List;

public class IssuesChangeDetailBean {

    public String changeReason;
    public List<DocumentsBean> documents;

    public static class DocumentsBean {

        public String id;
        public String name;
        public String path;
        public Object classifyId;
        public String creatorId;
        public String creatorName;
        public long createTime;
        public String type;
        public int isStandardDocument;
    }
}
