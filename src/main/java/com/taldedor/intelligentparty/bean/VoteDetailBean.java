/*
 * Plain data holder for one vote: its settings and text, its options, and the people listed under
 * vote_emp, each as nested public-field types.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class VoteDetailBean {
    public String voteId;
    public String maxSelect;
    public int anonymous;
    public String deadline;
    public String title;
    public String remarks;
    public String createTime;
    public List<VoteOptionBean> option;
    public List<VotePeopleBean> vote_emp;

    public static class VoteOptionBean{
        public String optionId;
        public String option_title;
        /**
         * Per-option selection flag; as a primitive it starts false until something sets it.
         */
        public boolean isCheck;
    }

    public static class VotePeopleBean{
        public String company;
        public String companyname;
        public String deptId;
        public String deptName;
        public String eid;
        public String ename;
        public String imgPath;
    }
}
