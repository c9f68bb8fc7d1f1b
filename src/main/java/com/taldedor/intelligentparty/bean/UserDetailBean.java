/*
 * Holds a user detail result: code and msg around a Data record with personal, contact and company
 * fields. The post is a nested Post object carrying its own ids, name, order and sequence. Post is
 * a static nested class with accessors. Data is a non-static inner class, so new Data() needs an
 * enclosing UserDetailBean instance.
 */
package com.taldedor.intelligentparty.bean;

public class UserDetailBean {

    public Data data;
    public String msg;
    public int code;

    /**
     * Every field is a String, including Seq_Num and OrderBy. Sorting by them compares text, so
     * "10" sorts before "9".
     */
    public static class Post {

        private String OrderBy;
        private String PId;
        private String Parent_Id;
        private String Post_Name;
        private String Seq_Num;

        public String getSeq_Num() {
            return Seq_Num;
        }

        public void setSeq_Num(String Seq_Num) {
            this.Seq_Num = Seq_Num;
        }

        public String getPId() {
            return PId;
        }

        public void setPId(String PId) {
            this.PId = PId;
        }

        public String getPost_Name() {
            return Post_Name;
        }

        public void setPost_Name(String Post_Name) {
            this.Post_Name = Post_Name;
        }

        public String getOrderBy() {
            return OrderBy;
        }

        public void setOrderBy(String OrderBy) {
            this.OrderBy = OrderBy;
        }

        public String getParent_Id() {
            return Parent_Id;
        }

        public void setParent_Id(String Parent_Id) {
            this.Parent_Id = Parent_Id;
        }
    }

    public class Data {

        public String Name;
        /**
         * The field has the same name as its type. Inside Data, the bare name Post in an
         * expression refers to this field.
         */
        public Post Post;
        public String Party_Post;
        public String Post_Id;
        public String Party_Post_Id;
        public String Phone;
        public String Gender;
        public String Tel;
        public String Email;
        public String Job_Address;
        public String ThumbPath;
        public String signed;
        public String Company;
        public String CompanyName;
        /**
         * An int that defaults to 0. It is not included in toString.
         */
        public int IsMatchCurrentCompany;

        /**
         * Post is concatenated as an object, and Post declares no toString, so that part prints
         * Object's default ClassName@hash form. Some labels also differ from the field names; for
         * example, Job_Address prints as address.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "name='" + Name + '\'' +
                    ", post='" + Post + '\'' +
                    ", party_post='" + Party_Post + '\'' +
                    ", post_id='" + Post_Id + '\'' +
                    ", party_post_id='" + Party_Post_Id + '\'' +
                    ", phone='" + Phone + '\'' +
                    ", gender='" + Gender + '\'' +
                    ", tel='" + Tel + '\'' +
                    ", email='" + Email + '\'' +
                    ", address='" + Job_Address + '\'' +
                    ", thumbPath='" + ThumbPath + '\'' +
                    ", signed='" + signed + '\'' +
                    ", Company='" + Company + '\'' +
                    ", CompanyName='" + CompanyName + '\'' +
                    '}';
        }
    }
}
