/*
 * Plain public-field holder for one department: its id, name, a selection flag and a list of
 * EmpListBean entries. Each entry gives one employee's contact, department, post, company and
 * image path fields. The class has no logic.
 */
package com.taldedor.intelligentparty.view.people.bean;

import java.util.List;

public class MyDeptPeopleBean {

    public String deptId;
    public String deptName;
    public boolean isSelectLocal;

    public List<EmpListBean> empList;

    public static class EmpListBean {

        public String eid;
        public String name;
        public String gender;
        public String phone;
        public Object tel;
        public String email;
        public String deptId;
        public String deptName;
        public String postName;
        public String company;
        public String companyName;
        public String address;
        public String partyrelations;
        public String imgPath;

    }
}
