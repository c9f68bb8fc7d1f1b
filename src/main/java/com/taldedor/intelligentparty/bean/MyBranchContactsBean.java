/*
 * Holds one contact in a branch directory: identity, phone, tel, email, post, gender, department
 * and company ids and names, photo path and work address, all as strings. An isCheck flag marks
 * selection.
 */
package com.taldedor.intelligentparty.bean;

import java.io.Serializable;

public class MyBranchContactsBean implements Serializable {


    /**
     * eid : 2748c912-423f-11ea-a2c3-e4434b5de2c0
     * tel :
     * postname : 研发部经理
     * gender : 男
     * deptId : 98aa82c5-3b3c-11e9-8c37-e4434b5de2c0
     * company : 40de55a3-3b3d-11e9-8c37-e4434b5de2c0
     * depaName : 华东公司
     */

    public String eid;
    public String ename;
    public String phone;
    public String tel;
    public String email;
    public String postname;
    public String gender;
    public String deptId;
    public String companyname;
    public String company;
    public String imgpath;
    public String depaName;
    public String jobAddress;
    /**
     * isCheck is not in the sample, so it defaults to false when the data lacks it.
     */
    public boolean isCheck;

}
