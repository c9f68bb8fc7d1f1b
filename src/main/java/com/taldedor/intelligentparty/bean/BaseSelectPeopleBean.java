/*
 * Serializable person picked in a selector, carrying department, user, head image, name, remark,
 * post and company fields. Two beans count as one person when their userId matches.
 */
package com.taldedor.intelligentparty.bean;

import java.io.Serializable;
import java.util.Objects;

public class BaseSelectPeopleBean implements Serializable {
    public String deptId;
    public String userId;
    public String userHead;
    public String userName;
    public String remark;
    public String deptName;
    public String postId;
    public String company;
    public String companyname;
    public String postName;
    public int mconfirm;

    public BaseSelectPeopleBean() {
    }

    public BaseSelectPeopleBean(String deptId, String userId, String userHead, String userName) {
        this.deptId = deptId;
        this.userId = userId;
        this.userHead = userHead;
        this.userName = userName;
    }

    /**
     * Only userId decides equality, so the same user listed under two departments is one entry in
     * a set; two beans with a null userId are equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BaseSelectPeopleBean bean = (BaseSelectPeopleBean) o;

        return Objects.equals(userId, bean.userId);

    }

    /**
     * Hashes userId alone, matching equals, so hash-based collections and contains checks agree.
     */
    @Override
    public int hashCode() {
        return Objects.hash(userId);
    }
}
