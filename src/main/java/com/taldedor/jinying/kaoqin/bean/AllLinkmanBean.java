/*
 * Read-only model of a contact list grouped by department: a code, then Data groups that each pair
 * a deptname with its Emlist people. Each person carries name, id, state, header image, sex, post
 * and phone.
 */
package com.taldedor.jinying.kaoqin.bean;

import java.util.List;

public class AllLinkmanBean {

    private int code;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Emlist {
        private String name;
        private String user_id;
        private String user_state;
        private String user_header;
        /**
         * sex is public and has no accessor, so it is read and written directly, unlike the
         * private fields.
         */
        public String sex;
        private String post;
        private String phone;

        public String getName() {
            return name;
        }

        public String getUser_id() {
            return user_id;
        }

        /**
         * user_state is the only private person field with a setter, so it is the one value
         * callers can overwrite on an entry after it is loaded.
         */
        public void setUser_state(String user_state) {
            this.user_state = user_state;
        }

        public String getUser_state() {
            return user_state;
        }

        public String getUser_header() {
            return user_header;
        }

        public String getPost() {
            return post;
        }

        public String getPhone() {
            return phone;
        }
    }

    public static class Data {
        private String deptname;
        private List<Emlist> emlist;

        public String getDeptname() {
            return deptname;
        }

        public List<Emlist> getEmlist() {
            return emlist;
        }
    }
}
