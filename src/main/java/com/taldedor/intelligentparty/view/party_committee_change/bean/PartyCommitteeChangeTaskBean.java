/*
 * One unit's change task as the task list returns it; prevsTime and nextTime are nullable
 * millisecond times that the adapter formats.
 */
package com.taldedor.intelligentparty.view.party_committee_change.bean;

import com.taldedor.intelligentparty.bean.Employee;

public class PartyCommitteeChangeTaskBean {

    public String chargeUserId;
    public String deptId;
    public String deptName;
    public String id;
    public Long nextTime;
    public Long prevsTime;

    public Employee employee;


}
