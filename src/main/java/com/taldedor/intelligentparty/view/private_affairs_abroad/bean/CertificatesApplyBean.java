/*
 * Holds one page of certificate application records as plain public fields: paging counters at the
 * top and a list of PageDataBean entries. Each entry nests further beans for the certificate and
 * its lend/return entry, the letter and its files, and the creator and auditor profiles. A value
 * such as a letter's file name is reached through pageData, then leaveLetter, then filesList. The
 * class has no behaviour. The letter list request in CertificatesApplyLettersHandleFragment
 * returns it, and CertificatesHandleBean reuses it as its list part.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.bean;

import java.util.List;

public class CertificatesApplyBean {

    public int totalCount;
    public int totalPage;
    public int pageCount;
    public int currentPage;
    /**
     * May be null in a response; showData in the letters fragment checks this before adding
     * entries, so a null list simply adds nothing.
     */
    public List<PageDataBean> pageData;

    /**
     * One record in the list. The letters fragment passes its id as the "id" extra to both the
     * detail screen and the letter sending screen.
     */
    public static class PageDataBean {

        public String auditId;
        public IdentityCertificateBean identityCertificate;
        /**
         * auditTime is a primitive long, so an absent value reads as 0, while the boxed Long times
         * below read as null and must be null-checked before unboxing.
         */
        public long auditTime;
        public String reason;
        public CreateUserBean createUser;
        public String title;
        public Long createTime;
        /**
         * Declared as Object, so its runtime type has to be checked before use.
         */
        public Object updateTime;
        public Long startTime;
        public Long endTime;
        public String creatorId;
        public AuditUserBean auditUser;
        public int type;
        public String auditContent;
        public String id;
        public int status;
        public LeaveLetterBean leaveLetter;

        /**
         * The certificate tied to this record, with its own type and status; leaveAssociated links
         * it through certificateId and leaveId.
         */
        public static class IdentityCertificateBean {
            public String id;
            public String adminUserId;
            public int type;
            public Object files;
            public long createTime;
            public String belongsUserId;
            public LeaveAssociatedBean leaveAssociated;
            public int status;

            public static class LeaveAssociatedBean{
                public String backInfo;
                /**
                 * backTime is boxed and may be null, while lendTime below is primitive and
                 * defaults to 0 when absent.
                 */
                public Long backTime;
                public String certificateId;
                public long lendTime;
                public String leaveId;
                /**
                 * An int, unlike the String ids used elsewhere in this bean.
                 */
                public int id;
                public String lendInfo;
            }
        }

        public static class LeaveLetterBean {
            public String id;
            public String files;
            public long createTime;
            public String leaveId;
            public Object name;
            public String sendUserId;
            public long sendTime;
            public int status;
            /**
             * Structured file entries; the files field above is a single String.
             */
            public List<FilesListBean> filesList;

            public static class FilesListBean {

                public String file_path;
                public String file_ext;
                public String file_id;
                public String file_name;
                public Object file_type;
            }
        }

        /**
         * Profile of the record's creator. AuditUserBean declares the same fields, and its
         * PostBeanX and DeptInfoBeanX mirror PostBean and DeptInfoBean, so a change to one profile
         * shape has to be repeated in the other.
         */
        public static class CreateUserBean {

            public int Status;
            public int Seq_Num;
            public String ImgPath;
            public String ThumbPath;
            public String Job_Address;
            public String Phone;
            public PostBean Post;
            public String Tel;
            public String EId;
            public String Company;
            public String Induction_Time;
            public int Is_Manager;
            public DeptInfoBean DeptInfo;
            /**
             * Coordinates are doubles here, but DeptInfoBean holds its Latitude and Longitude as
             * ints.
             */
            public double Latitude;
            public Object Diploma_Address;
            public int Post_Id;
            public String Education_Address;
            public String Email;
            public String Dept_Id;
            public int NoMap;
            public int Branch_Dept_Id;
            public int Gender;
            public Object Sp_Id;
            public Object Signed_Address;
            public Object Party_Time;
            public Object Idcard_Address;
            public String Name;
            public String Birthday;
            public int Party_Id;
            public Object Etc;
            public int Party_Post_Id;
            public double Longitude;
            public String Id_Number;

            public static class PostBean {

                public String Post_Name;
                public int Parent_Id;
                public int OrderBy;
                public int PId;
                public int Seq_Num;
            }

            public static class DeptInfoBean {

                public String GroupId;
                public int SeqNum;
                public String DeptName;
                public int Status;
                public Object Introduction;
                public String DTypeId;
                public int Longitude;
                public String DeptId;
                public String Sp_Id;
                public int Latitude;
                public Object Business;
                public int Sort;
                public Object Glory;
            }
        }

        /**
         * Profile of the auditing user, with the same field set as CreateUserBean but its own
         * nested types.
         */
        public static class AuditUserBean {

            public int Status;
            public int Seq_Num;
            public String ImgPath;
            public String ThumbPath;
            public String Job_Address;
            public String Phone;
            public PostBeanX Post;
            public String Tel;
            public String EId;
            public String Company;
            public String Induction_Time;
            public int Is_Manager;
            public DeptInfoBeanX DeptInfo;
            public double Latitude;
            public Object Diploma_Address;
            public int Post_Id;
            public String Education_Address;
            public String Email;
            public String Dept_Id;
            public int NoMap;
            public int Branch_Dept_Id;
            public int Gender;
            public Object Sp_Id;
            public Object Signed_Address;
            public Object Party_Time;
            public Object Idcard_Address;
            public String Name;
            public String Birthday;
            public int Party_Id;
            public Object Etc;
            public int Party_Post_Id;
            public double Longitude;
            public String Id_Number;


            /**
             * Same fields as CreateUserBean.PostBean.
             */
            public static class PostBeanX {

                public String Post_Name;
                public int Parent_Id;
                public int OrderBy;
                public int PId;
                public int Seq_Num;
            }

            /**
             * Same fields as CreateUserBean.DeptInfoBean, including the int coordinates.
             */
            public static class DeptInfoBeanX {

                public String GroupId;
                public int SeqNum;
                public String DeptName;
                public int Status;
                public Object Introduction;
                public String DTypeId;
                public int Longitude;
                public String DeptId;
                public String Sp_Id;
                public int Latitude;
                public Object Business;
                public int Sort;
                public Object Glory;
            }
        }
    }
}
