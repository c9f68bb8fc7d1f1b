/*
 * Holds a code, a message and one Data object whose two lists keep departments and contacts apart.
 * Both row types hold a checked flag with a setter, and Data holds a separate allChecked flag next
 * to its replaceable contact list.
 */
package com.calrira.bean;

import java.util.List;

public class PickLinkmanBean {

    private int code;
    private Data data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class Dept_data {
        private String dept_Id;
        private String dept_name;
        private boolean checked;

        public String getDept_Id() {
            return dept_Id;
        }

        public String getDept_name() {
            return dept_name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * Contact rows here carry only id, name, header and checked, with no department fields.
     */
    public static class Linkman_data {
        private String id;
        private String name;
        private String user_header;
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUser_header() {
            return user_header;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public static class Data {
        private List<Dept_data> dept_data;
        private List<Linkman_data> linkman_data;
        /**
         * allChecked is stored apart from the rows. setAllChecked changes no row's checked flag,
         * and a row's setChecked does not change allChecked.
         */
        private boolean allChecked;

        public List<Dept_data> getDept_data() {
            return dept_data;
        }

        public List<Linkman_data> getLinkman_data() {
            return linkman_data;
        }

        /**
         * Replaces the whole contact list; the department list has no setter.
         */
        public void setLinkman_data(List<Linkman_data> linkman_data) {
            this.linkman_data = linkman_data;
        }

        public boolean isAllChecked() {
            return allChecked;
        }

        public void setAllChecked(boolean allChecked) {
            this.allChecked = allChecked;
        }
    }
}
