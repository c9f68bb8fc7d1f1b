/*
 * Wraps a count and a list of GroupList entries; each entry holds one person's company,
 * department, head picture, identifiers, an integer isHost and a token string.
 */
package com.taldedor.intelligentparty.view.task.bean;

import java.util.List;

public class TaskGroupPeopleListBean
{
    /**
     * count is a separate field, and nothing here keeps it equal to the size of list.
     */
    public int count;
    public List<GroupList> list;

    public static class GroupList {
        public String company;
        public String companyName;
        public String deptId;
        public String deptName;
        public String eHeadPic;
        public String eId;
        public String eName;
        public String geId;
        public int isHost;
        public String rongcloudToken;
    }
}
