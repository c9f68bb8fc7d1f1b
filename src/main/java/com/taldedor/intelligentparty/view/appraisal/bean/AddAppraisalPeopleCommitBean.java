/*
 * Carries one department and the people chosen from it, in the same shape as
 * AddAppraisalDetailBean.TargetUser.
 */
package com.taldedor.intelligentparty.view.appraisal.bean;

import java.util.ArrayList;
import java.util.List;

public class AddAppraisalPeopleCommitBean {
    public String deptId;
    public String deptName;
    public List<Option> options;

    /**
     * options starts as an empty list, so callers can add people without a null check.
     */
    public AddAppraisalPeopleCommitBean() {
        options = new ArrayList<>();
    }

    public static class Option {
        public String eid;
        public String ename;
        public String imgPath;
        public String edept;
        public String company;
        public String companyName;

        /**
         * All six values are stored as given, with no null checks.
         */
        public Option(String eid, String ename, String imgPath, String edept, String company, String companyName) {
            this.eid = eid;
            this.ename = ename;
            this.imgPath = imgPath;
            this.edept = edept;
            this.company = company;
            this.companyName = companyName;
        }
    }
}
