package com.taldedor.intelligentparty.bean;

import java.io.Serializable;

/**
 * address, tel, phone, imgPath and isCheck are not in the sample; isCheck starts false.
 */
public class PeopleSearchBean implements Serializable {

    /**
     * deptId : 83c63640-4174-11ea-988d-e4434b5de2c0
     * eid : 16de2e70-395e-11ea-80fa-e4434b5de2c0
     * deptName : 研发部
     * postName :
     * partyrelations :
     * name : 00_测试00
     * gender : 男
     * email :
     */

    public String deptId;
    public String eid;
    public String address;
    public String deptName;
    public String postName;
    public String partyrelations;
    public String name;
    public String gender;
    public String tel;
    public String email;
    public String phone;
    public String imgPath;
    public boolean isCheck;
}
