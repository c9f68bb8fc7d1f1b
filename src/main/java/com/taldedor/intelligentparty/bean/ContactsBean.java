/*
 * Response for a contact list: a code, a msg and a list of Data, one per person. Every class here
 * is Serializable, so the whole bean can go into an Intent or Bundle as one extra. The server
 * fills the person fields, while screens change only the check flag and sortLetters through their
 * setters.
 */
package com.taldedor.intelligentparty.bean;

import java.io.Serializable;
import java.util.List;

public class ContactsBean implements Serializable {

    /**
     * code is public and also has a getter, so callers can reach it either way.
     */
    public int code;
    public List<Data> data;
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
     * Data must be Serializable as well, because serializing the outer list fails on any element
     * that is not.
     */
    public static class Data implements Serializable {
        /**
         * check and sortLetters are the only fields with setters, so they are the values that
         * screens change after loading.
         */
        private boolean check;
        private String userId;
        private String name;
        private String sortLetters;
        private String dept;
        private String phone;
        private String user_header;
        private String tel;
        private String address;
        private String email;
        private String post;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public String getDept() {
            return dept;
        }

        public String getPhone() {
            return phone;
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

        public String getPost() {
            return post;
        }
    }
}
