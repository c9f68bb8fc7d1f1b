/*
 * Holds one appraisal's details: title, description, type, start, end and publish times, and the
 * appraising user's full record with department. It also holds the list of results entered per
 * standard and per target person. groupInfo stays a raw string and is not parsed into groups here.
 */
package com.taldedor.intelligentparty.view.appraisal.bean;

import java.util.List;

/**
 * 考评详情
 */
public class AppraisalDetailBean {

    public String description;
    public int pingType;
    public long startTime;
    public String groupInfo;
    public long endTime;
    public String title;
    public long publishTime;
    public String pingId;
    public AppraiseUserBean appraiseUser;

    public List<PingAppraiseResultVOListBean> pingAppraiseResultVOList;
    public static class AppraiseUserBean {

        /**
         * These field names start with capitals and use underscores, unlike the other beans; any
         * mapping done by field name has to match them exactly.
         */
        public String Dept_Id;
        public Object Party_Time;
        public String Education_Address;
        public Object Diploma_Address;
        public String Tel;
        public String Job_Address;
        /**
         * Latitude and Longitude are doubles here but ints in DeptInfoBean.
         */
        public double Latitude;
        public int Status;
        public String EId;
        public int Party_Post_Id;
        public String Company;
        public String Birthday;
        public int Seq_Num;
        public int Post_Id;
        public String Id_Number;
        public int Gender;
        public String Phone;
        public String Induction_Time;
        public String ThumbPath;
        public String Email;
        public double Longitude;
        public Object Etc;
        public Object Signed_Address;
        public DeptInfoBean DeptInfo;
        public int Branch_Dept_Id;
        public Object Sp_Id;
        public Object Post;
        public Object Idcard_Address;
        public String Name;
        public int Is_Manager;
        public String ImgPath;
        public int Party_Id;
        public int NoMap;

        public static class DeptInfoBean {

            public Object Business;
            public int SeqNum;
            public String DeptName;
            public Object Glory;
            public String DeptId;
            public String GroupId;
            public int Latitude;
            public int Sort;
            public String DTypeId;
            public int Longitude;
            public String Sp_Id;
            public Object Introduction;
            public int Status;
        }
    }

    /**
     * One entered result: who appraised whom on which standard, the score, and the file and text
     * proof.
     */
    public static class PingAppraiseResultVOListBean {
        public String pingId;
        public long createTime;
        /**
         * pingStandard is typed Object, so readers must cast it before use.
         */
        public Object pingStandard;
        public String standardId;
        public String targetUserId;
        public String appraiseUserId;
        public String attachmentProof;
        public String wordProof;
        public String score;
        /**
         * id is an int, while the other ids in this class are strings.
         */
        public int id;
    }
}
