/*
 * Carries a company, a department and its list of EList entries, each an eid with an optional
 * ename, all through public fields.
 */
package com.taldedor.intelligentparty.view.decision.bean;

import java.util.ArrayList;
import java.util.List;

public class BaseCommitPeopleBean {
    public String company;
    public String companyname;
    public String deptId;
    public String deptName;
    /**
     * Starts as an empty list so entries can be added without creating it first.
     */
    public List<EList> options = new ArrayList<>();


    public static class EList {
        public String eid;
        public String ename;

        public EList() {
        }

        public EList(String eid) {
            this.eid = eid;
        }

        public EList(String eid, String ename) {
            this.eid = eid;
            this.ename = ename;
        }
    }

}
