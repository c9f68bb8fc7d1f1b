/*
 * Holds one dept record (deptId, deptName) with its type record, its member-count record,
 * coordinates and a selection flag; field names keep their mixed capitalisation and underscores as
 * declared.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

public class PartyCommitteeBranchBean {

    public String Business;
    public String DTypeId;
    public DeptTypeBean Dept_Type;
    public DeptEmCountBean DeptEmCount;
    public String deptId;
    public String deptName;
    public Object Dict_Specialty;
    public String Glory;
    public String GroupId;
    public String Introduction;
    public double Latitude;
    public double Longitude;
    public int SeqNum;
    public int Sort;
    public String Sp_Id;
    public int Status;
    /**
     * Plain boolean that starts false; nothing in this class changes it.
     */
    public boolean isSelect;

    public static class DeptTypeBean {

        public String DType_Name;
        public String DTypeId;
        public int SeqNum;
    }

    public static class DeptEmCountBean {

        public String DeptID;
        public int EmCount;
    }
}
