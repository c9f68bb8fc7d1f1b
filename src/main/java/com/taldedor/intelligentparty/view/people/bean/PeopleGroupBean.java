/*
 * Holds one people group and its members. It also holds client-side fields that the picker screens
 * read and set: localSelect, localBasePeopleList and statusLocal on the group, and localSelect on
 * each member. The other fields have only getters, so nothing in this class sets them. Both
 * classes are Serializable, so a group and its member list can be serialized as one object graph.
 */
package com.taldedor.intelligentparty.view.people.bean;

import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;

import java.io.Serializable;
import java.util.List;

public class PeopleGroupBean implements Serializable {

    private String groupName;
    private List<GroupPeople> groupEmpList;
    private String groupId;
    /**
     * Boxed, so it can be null, and unboxing a null into an int throws.
     */
    private Integer groupSort;
    /**
     * Read by both group adapters for the check icon; false by default.
     */
    private boolean localSelect;
    private List<BaseSelectPeopleBean> localBasePeopleList;
    /**
     * Defaults to 0. MyPeopleGroupAdapter shows 1 as fully chosen and 2 as partly chosen, and
     * falls back to localSelect only while the value is 0.
     */
    private int statusLocal;

    public String getGroupName() {
        return groupName;
    }

    public List<GroupPeople> getGroupEmpList() {
        return groupEmpList;
    }

    public String getGroupId() {
        return groupId;
    }

    public Integer getGroupSort() {
        return groupSort;
    }

    public boolean isLocalSelect() {
        return localSelect;
    }

    public void setLocalSelect(boolean localSelect) {
        this.localSelect = localSelect;
    }

    public List<BaseSelectPeopleBean> getLocalBasePeopleList() {
        return localBasePeopleList;
    }

    public void setLocalBasePeopleList(List<BaseSelectPeopleBean> localBasePeopleList) {
        this.localBasePeopleList = localBasePeopleList;
    }

    public int getStatusLocal() {
        return statusLocal;
    }

    public void setStatusLocal(int statusLocal) {
        this.statusLocal = statusLocal;
    }

    public static class GroupPeople implements Serializable {
        private String company;
        private String companyName;
        private String deptName;
        private String eId;
        private String eName;
        private String eHeadPic;
        private String deptId;
        /**
         * Read by SelectPeopleGroupPeopleAdapter for the row icon; false until set.
         */
        private boolean localSelect;

        public String getCompany() {
            return company;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getDeptName() {
            return deptName;
        }

        public String geteId() {
            return eId;
        }

        public String geteName() {
            return eName;
        }

        public String geteHeadPic() {
            return eHeadPic;
        }

        public String getDeptId() {
            return deptId;
        }

        public boolean isLocalSelect() {
            return localSelect;
        }

        public void setLocalSelect(boolean localSelect) {
            this.localSelect = localSelect;
        }
    }
}
