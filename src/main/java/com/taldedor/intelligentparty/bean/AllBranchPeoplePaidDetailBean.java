/*
 * Payment status of every member in one department: the department's id and name, plus a list of
 * users, each with a fee and a paid flag.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class AllBranchPeoplePaidDetailBean {

    public String deptId;
    public String deptName;
    public List<UserPayFeeListBean> userPayFeeList;

    public class UserPayFeeListBean {

        public String userId;
        public String userName;
        public float payFee;
        /**
         * 是否缴费：1-是 0-否
         */
        public int isPay;
    }
}
