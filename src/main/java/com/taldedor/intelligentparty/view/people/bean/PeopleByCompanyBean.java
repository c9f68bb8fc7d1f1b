/*
 * Plain public-field holder for a three-level tree: a top group with an id and name, its Dept
 * list, and each Dept's Emp list. The group and each Dept carry both an int selectStatus and a
 * boolean isSelectLocal, while Emp has only the boolean. Nothing here keeps those values
 * consistent between levels.
 */
package com.taldedor.intelligentparty.view.people.bean;

import java.util.List;

public class PeopleByCompanyBean {

    public String dTypeId;
    public String dType_Name;
    public int selectStatus;
    public boolean isSelectLocal;
    public List<Dept> deptList;

    public static class Dept {

        public String deptId;
        public String deptName;
        public int selectStatus;
        public boolean isSelectLocal;
        public List<Emp> empList;

    }

    public static class Emp {

        public String eid;
        public String name;
        public String gender;
        public String phone;
        public String tel;
        public String email;
        public String company;
        public String companyName;
        public String address;
        public String partyrelations;
        public boolean isSelectLocal;
        public String imgPath;
        public String deptId;
        public String deptName;
        public String postName;
        public String postId;
    }
}
