/*
 * Carries a group id paired with an integer sort value; both are written only through setters.
 */
package com.taldedor.intelligentparty.view.people.bean;

public class SelectPeopleGroupSortCommitBean {

    private int groupSort;
    private String groupId;

    public void setGroupSort(int groupSort) {
        this.groupSort = groupSort;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
