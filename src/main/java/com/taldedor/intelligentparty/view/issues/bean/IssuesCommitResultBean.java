/*
 * Submitted result holding content, the participant, imgPath, a long createTime and a list of
 * enclosures. The nested enclosure type repeats the document fields used in the other beans.
 */
package com.taldedor.intelligentparty.view.issues.bean;

import java.util.List;

public class IssuesCommitResultBean {

    public String id;
    public String content;
    public String issueId;
    public String participantId;
    public String participantName;
    public String imgPath;
    public long createTime;
    public List<EnclosuresBean> enclosures;

    public static class EnclosuresBean {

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
