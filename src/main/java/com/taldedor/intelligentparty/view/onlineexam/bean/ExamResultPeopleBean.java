/*
 * Holds one page of people results; the exam-result list fragments cast the network result to this
 * type and append its aaData. Each AaData carries a person's ids, department, post, contact and
 * party fields, a score kept as text, and a list of EmpPost entries. AaData is an inner,
 * non-static class, so creating one in code needs an enclosing instance.
 */
package com.taldedor.intelligentparty.view.onlineexam.bean;

import java.util.List;

public class ExamResultPeopleBean {
    public List<AaData> aaData;
    public class AaData{
        public String postId;
        public List<EmpPost> empPostList;
        public String empId;
        public String deptId;
        public String deptName;
        public String score;
        public String postName;
        public String name;
        public String imgPath;
        public String birthday;
        public String email;
        public String gender;
        public String idNumber;
        public String jobAddress;
        public String partyId;
        public String partyName;
        public String partyTime;
        public String phone;
        public String tel;
    }

    public static class EmpPost {
        public String postId;
        public String postName;
        public String empId;
        public String deptId;
        public String deptName;
    }
    public int recordsTotal;
    public int  recordsPages;

}
