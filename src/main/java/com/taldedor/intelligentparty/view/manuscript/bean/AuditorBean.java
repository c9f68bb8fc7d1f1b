/*
 * Holds one auditor choice: a name and a selection flag set by the constructor, an id, and a list
 * of approver records that each carry their own selection flag.
 */
package com.taldedor.intelligentparty.view.manuscript.bean;

import java.util.List;

public class AuditorBean {
    public String name;
    public String id;
    public boolean isSelect;
    public List<ConApproverList> conApproverList;

    /**
     * id and conApproverList stay null until assigned elsewhere.
     */
    public AuditorBean(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }

    public class ConApproverList {
        public String telephone;
        public String deptid;
        public String position;
        public String deptname;
        public String userId;
        public int unId;
        public String username;
        public boolean isSelect;
    }
}
