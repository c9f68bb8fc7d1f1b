/*
 * Holds a list result: a message, an int status and a list of flat PartyDayListItemBean entries.
 * Unlike ResPartyDayDetailBean, this class does not extend BaseBean and keeps msg itself. The
 * outer class and the item class both implement Serializable, so the list and its entries can be
 * serialized together.
 */
package com.taldedor.intelligentparty.bean;

import java.io.Serializable;
import java.util.List;

public class ResPartyDayListBean implements Serializable {

    private String msg;
    /**
     * Primitive int, so an unset status reads 0.
     */
    private int status;
    /**
     * Null until setData is called. Code that iterates it must check for null first.
     */
    private List<PartyDayListItemBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the list held here, not a copy, so changes through it alter this object.
     */
    public List<PartyDayListItemBean> getData() {
        return data;
    }

    public void setData(List<PartyDayListItemBean> data) {
        this.data = data;
    }

    /**
     * One summary entry with the same field names as
     * ResPartyDayDetailBean.DataBean.PartyDayBasicBean, but with different types for budget,
     * consumptionPerPerson and chapterUrl.
     */
    public static class PartyDayListItemBean implements Serializable{

        private int unId;
        private String applicationDepartment;
        private String activityTheme;
        private String departmentAndPartyMemberCount;
        private String ownerName;
        private String ownerMoble;
        private String ownerPost;
        private String partyMemberRate;
        private String otherPersonAndCount;
        /**
         * Text here, while the detail class uses a float. Arithmetic needs Float.parseFloat, which
         * throws NumberFormatException for non-numeric text and NullPointerException for null.
         */
        private String budget;
        private String guidingIdeology;
        private String description;
        private String declarantName;
        /**
         * Primitive long, 0 when never set.
         */
        private long dateOfApplication;
        /**
         * Typed Object, so it may hold any value type. Check it with instanceof before casting to
         * a number.
         */
        private Object consumptionPerPerson;
        private String currentNodeId;
        private String startNodeId;
        /**
         * An int that defaults to 0. Nothing here interprets it.
         */
        private int isDelete;
        private int declarantId;
        /**
         * Object here but a String in the detail class. Casting it to String throws
         * ClassCastException if another type is stored.
         */
        private Object chapterUrl;

        public int getUnId() {
            return unId;
        }

        public void setUnId(int unId) {
            this.unId = unId;
        }

        public String getApplicationDepartment() {
            return applicationDepartment;
        }

        public void setApplicationDepartment(String applicationDepartment) {
            this.applicationDepartment = applicationDepartment;
        }

        public String getActivityTheme() {
            return activityTheme;
        }

        public void setActivityTheme(String activityTheme) {
            this.activityTheme = activityTheme;
        }

        public String getDepartmentAndPartyMemberCount() {
            return departmentAndPartyMemberCount;
        }

        public void setDepartmentAndPartyMemberCount(String departmentAndPartyMemberCount) {
            this.departmentAndPartyMemberCount = departmentAndPartyMemberCount;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getOwnerMoble() {
            return ownerMoble;
        }

        public void setOwnerMoble(String ownerMoble) {
            this.ownerMoble = ownerMoble;
        }

        public String getOwnerPost() {
            return ownerPost;
        }

        public void setOwnerPost(String ownerPost) {
            this.ownerPost = ownerPost;
        }

        public String getPartyMemberRate() {
            return partyMemberRate;
        }

        public void setPartyMemberRate(String partyMemberRate) {
            this.partyMemberRate = partyMemberRate;
        }

        public String getOtherPersonAndCount() {
            return otherPersonAndCount;
        }

        public void setOtherPersonAndCount(String otherPersonAndCount) {
            this.otherPersonAndCount = otherPersonAndCount;
        }

        public String getBudget() {
            return budget;
        }

        public void setBudget(String budget) {
            this.budget = budget;
        }

        public String getGuidingIdeology() {
            return guidingIdeology;
        }

        public void setGuidingIdeology(String guidingIdeology) {
            this.guidingIdeology = guidingIdeology;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDeclarantName() {
            return declarantName;
        }

        public void setDeclarantName(String declarantName) {
            this.declarantName = declarantName;
        }

        public long getDateOfApplication() {
            return dateOfApplication;
        }

        public void setDateOfApplication(long dateOfApplication) {
            this.dateOfApplication = dateOfApplication;
        }

        /**
         * Returns the raw Object. The caller must decide its type.
         */
        public Object getConsumptionPerPerson() {
            return consumptionPerPerson;
        }

        public void setConsumptionPerPerson(Object consumptionPerPerson) {
            this.consumptionPerPerson = consumptionPerPerson;
        }

        public String getCurrentNodeId() {
            return currentNodeId;
        }

        public void setCurrentNodeId(String currentNodeId) {
            this.currentNodeId = currentNodeId;
        }

        public String getStartNodeId() {
            return startNodeId;
        }

        public void setStartNodeId(String startNodeId) {
            this.startNodeId = startNodeId;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public int getDeclarantId() {
            return declarantId;
        }

        public void setDeclarantId(int declarantId) {
            this.declarantId = declarantId;
        }

        public Object getChapterUrl() {
            return chapterUrl;
        }

        public void setChapterUrl(Object chapterUrl) {
            this.chapterUrl = chapterUrl;
        }
    }
}
