/*
 * Employee record taken from the person info extension field, with PascalCase and underscore field
 * names. Nested PostBean and DeptInfoBean hold post and department details. Fields typed Object
 * keep whatever value the parser produces for them.
 */
package com.taldedor.intelligentparty.bean;

/**
 * 人员信息extension字段
 */

public class Employee {

    public String EId;
    public String Name;
    public int Gender;
    public String Id_Number;
    public String Birthday;
    public Object Idcard_Address;
    public String Phone;
    public String Induction_Time;
    public String Email;
    public String ImgPath;
    public String Dept_Id;
    public int Party_Post_Id;
    public int Party_Id;
    public int Post_Id;
    public int Is_Manager;
    public int Branch_Dept_Id;
    public int Seq_Num;
    public int Status;
    public Object Etc;
    public String Company;
    public PostBean Post;
    public int NoMap;
    /**
     * The employee's own coordinates are doubles, while DeptInfoBean stores department coordinates
     * as ints.
     */
    public double Latitude;
    public double Longitude;
    public String Job_Address;
    public String Education_Address;
    public Object Party_Time;
    public String ThumbPath;
    public DeptInfoBean DeptInfo;
    public Object Tel;
    public Object Diploma_Address;
    public Object Signed_Address;
    public Object Sp_Id;

    public static class PostBean {

        public String Post_Name;
        public int PId;
        public int Seq_Num;
        public int Parent_Id;
        public int OrderBy;
    }

    public static class DeptInfoBean {

        public String DeptId;
        public String Sp_Id;
        public String DeptName;
        public String GroupId;
        public int Sort;
        public String DTypeId;
        public int SeqNum;
        public int Status;
        /**
         * Int, unlike the employee's double coordinates, so any fractional part cannot be held
         * here.
         */
        public int Longitude;
        public int Latitude;
        public Object Introduction;
        public Object Business;
        public Object Glory;
    }
}
