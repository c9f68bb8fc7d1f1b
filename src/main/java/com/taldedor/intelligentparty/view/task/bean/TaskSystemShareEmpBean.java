/*
 * Wraps a list of Emp entries, each holding a person's company, department, head picture, eId and
 * eName, plus a creator id, name and time, a seId and an integer shareType.
 */
package com.taldedor.intelligentparty.view.task.bean;

import java.util.List;

public class TaskSystemShareEmpBean
{
    public List<Emp> list;

    public static class Emp
    {
        public String company;
        public String companyName;
        public String createEId;
        public String createEName;
        public String createTime;
        public String deptId;
        public String deptName;
        public String eHeadPic;
        public String eId;
        public String eName;
        public String seId;
        public int shareType;

    }
}
