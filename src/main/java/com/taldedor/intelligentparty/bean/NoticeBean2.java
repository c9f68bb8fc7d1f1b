/*
 * Notice beans with public fields: Data is one notice, with its File attachments and a list of Emp
 * people entries, each carrying a numeric status. The nested classes are static and Serializable,
 * so each can be made and passed on alone, with no enclosing object. Getters exist only for some
 * fields, and relimit can be read through its getter alone.
 */
package com.taldedor.intelligentparty.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeBean2 implements Serializable {

    /**
     * Static nested, so unlike MeetBean.Data it needs no outer instance.
     */
    public static class Data implements Serializable {
        public List<Emp> empList;
        public String id;
        public List<File> files;
        public String title;
        public String content;
        public String contentreal;
        public String publisher;
        public String date;
        public String ctypename;
        public int isgg;
        public String ctype;
        public String quarter;
        public int status;
        public int readstatus;
        public String quarter_title;
        /**
         * The only private field in Data, readable only through getRelimit.
         */
        private int relimit;
        /**
         * isSMS is a string, while isgg and isStar are ints, so each is checked differently.
         */
        public String isSMS;
        public int isStar;

        public String getId() {
            return id;
        }

        public List<File> getFiles() {
            return files;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getDate() {
            return date;
        }

        public int getRelimit() {
            return relimit;
        }
    }

    public static class File implements Serializable {
        public String fileName;
        public String filePath;
        public String fileId;
        public String documentType;

        /**
         * Sets only name and path and leaves fileId and documentType null, so a file built this
         * way carries no id.
         */
        public File(String fileName, String filePath) {
            this.fileName = fileName;
            this.filePath = filePath;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }
    }

    public static class Emp implements Serializable {
        public String eid;
        public String ename;
        public String eheadpic;
        public String deptId;
        public String deptName;
        public String company;
        public String companyname;
        public int status;
        public int emp_status;

        /**
         * Sets only the name, head image and status; ids, department and company stay null and
         * emp_status is 0.
         */
        public Emp(String ename, String eheadpic, int status) {
            this.ename = ename;
            this.eheadpic = eheadpic;
            this.status = status;
        }
    }
}
