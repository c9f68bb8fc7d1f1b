/*
 * Holds a response made of an int code, a message and a list of sections. Each section is a name
 * with a list of entries, and each entry carries content, title, date and id. The top-level fields
 * have only getters, so nothing in this class assigns them. The nested types are inner classes, so
 * each instance belongs to an enclosing OnlineMaterialsBean.
 */
package com.taldedor.intelligentparty.bean;

import java.io.Serializable;
import java.util.List;

public class OnlineMaterialsBean implements Serializable {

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
     * Inner, not static: creating a Data needs an OnlineMaterialsBean instance to attach to.
     */
    public class Data implements Serializable {
        private String section_name;
        private List<DataList> list;

        public void setSection_name(String section_name) {
            this.section_name = section_name;
        }

        public String getSection_name() {
            return section_name;
        }

        public void setList(List<DataList> list) {
            this.list = list;
        }

        public List<DataList> getList() {
            return list;
        }
    }

    /**
     * Title and date can be set but have no getters here; content and id are the fields readable
     * through this class.
     */
    public class DataList implements Serializable {
        private String content;
        private String title;
        private String date;
        private String id;

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getId() {
            return id;
        }
    }
}
