/*
 * Detail record with scalar fields, one nested functionary, and lists of participants and
 * enclosures. FunctionaryBean and ParticipantsBean carry the same five person fields in a
 * different order. EnclosuresBean repeats the document fields used in the other beans, with a
 * String id. Nothing here initializes the lists, so each starts null until it is filled.
 */
package com.taldedor.intelligentparty.view.issues.bean;

import java.util.List;

public class IssuesCollectionDetailBean {

    public FunctionaryBean functionary;
    public String creator;
    public long createTime;
    public String id;
    public String name;
    public int status;
    public long endTime;
    public String description;
    public List<ParticipantsBean> participants;
    public List<EnclosuresBean> enclosures;

    public static class FunctionaryBean {

        public String name;
        public String imgPath;
        public String deptName;
        public String eid;
        public String deptId;
    }

    public static class ParticipantsBean {

        public String name;
        public String imgPath;
        public String deptName;
        public String deptId;
        public String eid;
    }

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
