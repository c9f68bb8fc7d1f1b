/*
 * Holds one page of records plus four paging counters, all private behind plain getter and setter
 * pairs with no checks or derived values. The records sit in a list of the nested RecordDataBean
 * type. Nothing here ties the counters to that list's size, so their agreement depends on whoever
 * fills the bean.
 */
package com.taldedor.intelligentparty.view.plan.bean;

import java.util.List;

public class PlanProgressBean2 {

    private int currentPage;
    private int pageCount;
    private int totalPage;
    private int totalCount;
    /**
     * Null until setRecord_Data is called; the getter returns this same list, so a caller that
     * changes it changes the bean.
     */
    private List<RecordDataBean> Record_Data;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        // The parameter shares the field's name, so this. is required here and in every setter;
        // without it the assignment would hit the parameter and leave the field at 0.
        this.currentPage = currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<RecordDataBean> getRecord_Data() {
        return Record_Data;
    }

    public void setRecord_Data(List<RecordDataBean> Record_Data) {
        this.Record_Data = Record_Data;
    }

    /**
     * Static, so records can be created without an enclosing PlanProgressBean2 instance, unlike
     * the inner ParticipatePeople of PlanDetailBean.
     */
    public static class RecordDataBean {

        private int SeqNum;
        private String PID;
        private String JoinID;
        private String JoinTitle;
        private String Dis;
        private int PValue;
        private String EID;
        private String EName;
        /**
         * PTime and AddTime are long here, while PlanProgtessBean keeps fields of the same names
         * as String.
         */
        private long PTime;
        private long AddTime;

        public int getSeqNum() {
            return SeqNum;
        }

        public void setSeqNum(int SeqNum) {
            this.SeqNum = SeqNum;
        }

        public String getPID() {
            return PID;
        }

        public void setPID(String PID) {
            this.PID = PID;
        }

        public String getJoinID() {
            return JoinID;
        }

        public void setJoinID(String JoinID) {
            this.JoinID = JoinID;
        }

        public String getJoinTitle() {
            return JoinTitle;
        }

        public void setJoinTitle(String JoinTitle) {
            this.JoinTitle = JoinTitle;
        }

        public String getDis() {
            return Dis;
        }

        public void setDis(String Dis) {
            this.Dis = Dis;
        }

        public int getPValue() {
            return PValue;
        }

        public void setPValue(int PValue) {
            this.PValue = PValue;
        }

        public String getEName() {
            return EName;
        }

        public void setEName(String EName) {
            this.EName = EName;
        }

        public String getEID() {
            return EID;
        }

        public void setEID(String EID) {
            this.EID = EID;
        }

        public long getPTime() {
            return PTime;
        }

        public void setPTime(long PTime) {
            this.PTime = PTime;
        }

        public long getAddTime() {
            return AddTime;
        }

        public void setAddTime(long AddTime) {
            this.AddTime = AddTime;
        }
    }
}
