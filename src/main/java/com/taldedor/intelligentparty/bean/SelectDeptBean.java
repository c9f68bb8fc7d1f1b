/*
 * A department choice whose EList options start as an empty ArrayList, so the list is never null
 * unless it is reassigned.
 */
package com.taldedor.intelligentparty.bean;

import java.util.ArrayList;
import java.util.List;

public class SelectDeptBean {

    public String deptName;
    public String company;
    public String deptId;
    public String companyname;

    public List<EList> options = new ArrayList<>();

    public static class EList {

        public EList() {}

        /**
         * Copies name into both name and ename. The one-argument constructor sets only eid and
         * leaves both names null.
         */
        public EList(String eid, String name) {
            this.eid = eid;
            this.name = name;
            this.ename = name;
        }

        public String ename;
        public String eid;

        public EList(String eid) {
            this.eid = eid;
        }

        public String name;
    }
}
