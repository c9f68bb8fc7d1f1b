/*
 * Groups people under one department: deptName and deptId name the group, and each Option in
 * options describes one person with their own department and company.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

import java.util.List;

public class CadreAssessmentCommitPeopleBean {

    /**
     * deptId : 009360
     */
    public String deptName;
    public String deptId;
    /**
     * The sample comments give deptId and an option's edept the same value.
     */
    public List<Option> options;
    public static class Option {
        /**
         * edept : 009360
         * company : 30
         */
        public String edept;
        public String eid;
        public String company;
        public String imgPath;
        public String ename;
        public String companyName;
    }
}
