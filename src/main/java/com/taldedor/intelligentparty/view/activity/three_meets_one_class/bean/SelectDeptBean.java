/*
 * Represents a department a user can pick, with its people in emlist and a selection flag. Both
 * the department and the nested People type implement Serializable, so either can be put into a
 * Bundle or Intent extra.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean;

import java.io.Serializable;
import java.util.List;

public class SelectDeptBean implements Serializable {

    /**
     * deptid: 部门id
     * deptname: 部门名称
     */
    public String deptid;
    public String deptname;

    /**
     * One person in the department; it is static, so it can be created without a SelectDeptBean.
     */
    public static class People implements Serializable {
        /**
         * userId string //人员id
         * name string //人员姓名
         * user_header string //人员头像url 非必填
         */
        public int gender;
        public String userId;
        public String name;
        public String user_header;
        /**
         * isCheck false boolean 是否选中 非必填
         */
        public boolean isCheck;

        public String deptId;

        public String company;
        public String companyname;
        public String dept;
        public String post;
        public String phone;
        public String email;

        public String party_dept;
        public String party_post;
        public String tel;
        public String address;
        /**
         * Both coordinates start at 0, and the constructor does not set them.
         */
        public float longitude = 0;
        public float latitude = 0;

        /**
         * Sets only name, header, user id and department id. gender stays 0, isCheck stays false,
         * and the contact and party fields stay null.
         */
        public People(String name, String user_header, String userId, String deptId) {
            this.name = name;
            this.user_header = user_header;
            this.userId = userId;
            this.deptId = deptId;
        }
    }


    /**
     * 一个部门下的所有部门人员信息集合
     */
    public List<People> emlist;
    /**
     * Starts false. emlist starts null, and neither constructor sets it.
     */
    public boolean isSelected;

    public SelectDeptBean(String deptid, String deptname) {
        this.deptid = deptid;
        this.deptname = deptname;
    }

    /**
     * Sets only the id, so deptname and emlist stay null.
     */
    public SelectDeptBean(String deptid) {
        this.deptid = deptid;
    }
}
