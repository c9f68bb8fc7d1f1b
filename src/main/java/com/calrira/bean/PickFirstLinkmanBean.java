/*
 * Holds a code, a message and a flat list of contacts. Each contact carries its own department id
 * and name next to the person's id, name and header.
 */
package com.calrira.bean;

import java.util.List;

public class PickFirstLinkmanBean {

    private int code;
    private List<Linkman_data> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<Linkman_data> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class Linkman_data {
        /**
         * checked is the only row field with a setter, so it is the one part of a contact that
         * this class lets callers change.
         */
        private boolean checked;
        private String deptid;
        private String deptname;
        private String id;
        private String name;
        private String user_header;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getDeptid() {
            return deptid;
        }

        public String getDeptname() {
            return deptname;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUser_header() {
            return user_header;
        }
    }
}
