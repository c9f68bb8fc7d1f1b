/*
 * Response for a department tree: a list of Data, one per department, each holding its deptid,
 * deptname and an emlist of Emlist people. Both nested classes are Serializable, so the full tree
 * can be passed on as one object. Every field is private, and only Emlist's check flag can be
 * changed after loading.
 */
package com.taldedor.intelligentparty.bean;

import java.io.Serializable;
import java.util.List;

public class DeptBean implements Serializable {

    private int code;
    private List<Data> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Read-only through getters; emlist holds the people of this department only.
     */
    public static class Data implements Serializable {
        private String deptname;
        private List<Emlist> emlist;
        private String deptid;

        public String getDeptname() {
            return deptname;
        }

        public List<Emlist> getEmlist() {
            return emlist;
        }

        public String getDeptid() {
            return deptid;
        }
    }

    /**
     * Holds the same person fields as ContactsBean.Data apart from sortLetters, which makes the
     * two shapes not interchangeable without copying.
     */
    public static class Emlist implements Serializable {
        private String name;
        private String post;
        private String phone;
        /**
         * The only settable field, so a selection made in the UI is stored on the loaded object
         * itself.
         */
        private boolean check;
        private String user_header;
        private String tel;
        private String address;
        private String email;
        private String dept;
        private String userId;

        public String getName() {
            return name;
        }

        public String getPost() {
            return post;
        }

        public String getPhone() {
            return phone;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getUser_header() {
            return user_header;
        }

        public String getTel() {
            return tel;
        }

        public String getAddress() {
            return address;
        }

        public String getEmail() {
            return email;
        }

        public String getDept() {
            return dept;
        }

        public String getUserId() {
            return userId;
        }
    }
}
