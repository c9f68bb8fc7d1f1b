/*
 * Login response: token and session id, user identity, department, post, company, contact details,
 * party post, avatar, and the list of modules the user may use.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

/**
 * 登录接口返回值
 */
public class LoginWithLoadingBean {
    public String token;
    public String sid;
    /**
     * user_id
     */
    public String uid;
    public String name;
    public String sex;
    /**
     * 部门编号
     */
    public String deptId;		//部门编号
    public String dept;			//所属部门名称
    public String post;			//职务
    public String postid;			//职务编码
    public String company;			//unit_id
    public String companyname;		//所属单位名称
    public String address;			//家庭住址
    public String email;			//邮箱
    public String tel;			//办公电话
    public String phone;		//手机
    public String party_post;	//党内职务
    public String party_postid;    //党内职务编码

    public String user_head;

    /**
     * A separate field from uid; each is filled on its own.
     */
    public String user_id;
    /**
     * 模块id
     */
    public List<UserRole> user_moudle;

    /**
     * modularParentId links a module to its parent, so the flat list can describe a hierarchy.
     */
    public class UserRole {
        /**
         * 模块名
         */
        public String modularName;
        /**
         * 模块id
         */
        public String modularId;
        /**
         * 父级id
         */
        public String modularParentId;

    }
}
