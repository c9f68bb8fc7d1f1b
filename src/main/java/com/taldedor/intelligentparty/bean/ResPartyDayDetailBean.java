/*
 * Holds one detailed record as a tree of plain objects: the outer object carries an int status and
 * one DataBean. DataBean groups one basic record, one current flow step, and three lists holding
 * users, step records and attached documents. Every class in the tree implements Serializable, so
 * the whole graph can be written and read back through Java serialization as one unit. No method
 * computes anything: each getter returns the stored reference and each setter overwrites it, so
 * all state lives in the fields and nothing is validated on the way in.
 */
package com.taldedor.intelligentparty.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds data and status to whatever BaseBean provides. Because status is a primitive int, a value
 * that was never set reads as 0 and cannot be told apart from a real 0.
 */
public class ResPartyDayDetailBean extends BaseBean implements Serializable {

    /**
     * The only payload object, null until setData is called. Callers that chain through getData()
     * must check it first or risk a NullPointerException.
     */
    private DataBean data;
    private int status;

    /**
     * Returns the stored DataBean itself rather than a copy, so changes made through the returned
     * object show up in this one.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Must stay Serializable because it is a field of a Serializable class. If any field type
     * reachable from here is not Serializable, writing the outer object with ObjectOutputStream
     * throws NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * The single basic record. Its field types differ from the list item in
         * ResPartyDayListBean even where the names match.
         */
        private PartyDayBasicBean partyDayBasic;
        /**
         * Keeps its capital initial, while the accessor pair uses the usual getPreviousName form.
         * Renaming the field leaves the accessors unchanged but changes the name that
         * reflection-based tools see.
         */
        private String PreviousName;
        /**
         * The single current step, typed NowFlowBean. The step records in infoList use
         * InfoListBean instead, and three of their fields have different types, so a value cannot
         * be moved from one to the other without conversion.
         */
        private NowFlowBean nowFlow;
        /**
         * Like infoList and appendList below, this starts as null rather than empty. A loop over
         * getUserList() needs a null check before it iterates.
         */
        private List<UserListBean> userList;
        private List<InfoListBean> infoList;
        private List<AppendListBean> appendList;

        public PartyDayBasicBean getPartyDayBasic() {
            return partyDayBasic;
        }

        public void setPartyDayBasic(PartyDayBasicBean partyDayBasic) {
            this.partyDayBasic = partyDayBasic;
        }

        public String getPreviousName() {
            return PreviousName;
        }

        public void setPreviousName(String PreviousName) {
            this.PreviousName = PreviousName;
        }

        /**
         * Hands out the list held here, so adding or removing entries through the returned list
         * changes this object.
         */
        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        public List<InfoListBean> getInfoList() {
            return infoList;
        }

        public void setInfoList(List<InfoListBean> infoList) {
            this.infoList = infoList;
        }

        public List<AppendListBean> getAppendList() {
            return appendList;
        }

        public void setAppendList(List<AppendListBean> appendList) {
            this.appendList = appendList;
        }

        public NowFlowBean getNowFlow() {
            return nowFlow;
        }

        public void setNowFlow(NowFlowBean nowFlow) {
            this.nowFlow = nowFlow;
        }

        /**
         * Has the same step fields as InfoListBean, but approvalResult, approvalOpinion and
         * approverDate are typed Object here. It also carries nowFlowWebUserId where InfoListBean
         * has webSignUrl. Using those three values as text or numbers needs an instanceof check
         * before the cast, otherwise a wrong type throws ClassCastException.
         */
        public static class NowFlowBean implements Serializable{

            /**
             * A primitive int, so it reads 0 when never assigned.
             */
            private int unId;
            private int activityId;
            /**
             * The three step ids are Strings. Comparing this step with previousStepId or
             * nextStepId of another record must use equals, not ==, which only compares
             * references.
             */
            private String stepId;
            private String previousStepId;
            private String nextStepId;
            /**
             * Typed Object, so it accepts any value. Compare InfoListBean, where the same name is
             * a String.
             */
            private Object approvalResult;
            private Object approvalOpinion;
            private String approverId;
            private String nowFlowWebUserId;
            private String approverName;
            /**
             * Object here but a long in InfoListBean. Copying between the two classes requires
             * converting the value explicitly.
             */
            private Object approverDate;
            /**
             * An int with default 0. Nothing in this class interprets its value.
             */
            private int isDelete;

            public int getUnId() {
                return unId;
            }

            public void setUnId(int unId) {
                this.unId = unId;
            }

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public String getStepId() {
                return stepId;
            }

            public void setStepId(String stepId) {
                this.stepId = stepId;
            }

            public String getPreviousStepId() {
                return previousStepId;
            }

            public void setPreviousStepId(String previousStepId) {
                this.previousStepId = previousStepId;
            }

            public String getNextStepId() {
                return nextStepId;
            }

            public void setNextStepId(String nextStepId) {
                this.nextStepId = nextStepId;
            }

            /**
             * Returns the raw Object. The caller decides how to read it.
             */
            public Object getApprovalResult() {
                return approvalResult;
            }

            public void setApprovalResult(Object approvalResult) {
                this.approvalResult = approvalResult;
            }

            public Object getApprovalOpinion() {
                return approvalOpinion;
            }

            public void setApprovalOpinion(Object approvalOpinion) {
                this.approvalOpinion = approvalOpinion;
            }

            public String getApproverId() {
                return approverId;
            }

            public String getNowFlowWebUserId() {
                return nowFlowWebUserId;
            }

            public void setApproverId(String approverId) {
                this.approverId = approverId;
            }

            public void setNowFlowWebUserId(String nowFlowWebUserId) {
                this.nowFlowWebUserId = nowFlowWebUserId;
            }

            public String getApproverName() {
                return approverName;
            }

            public void setApproverName(String approverName) {
                this.approverName = approverName;
            }

            public Object getApproverDate() {
                return approverDate;
            }

            public void setApproverDate(Object approverDate) {
                this.approverDate = approverDate;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }
        }


        /**
         * Each entry pairs an int unId with a String userId. Matching an entry against another id
         * means choosing the field of the matching type.
         */
        public static class UserListBean  implements Serializable{

            private int unId;
            private String userId;
            private String userName;

            public int getUnId() {
                return unId;
            }

            public void setUnId(int unId) {
                this.unId = unId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        /**
         * Shares its field names with ResPartyDayListBean.PartyDayListItemBean, but here budget
         * and consumptionPerPerson are floats and chapterUrl is a String. Copying from the list
         * item therefore needs parsing, for example Float.parseFloat("1500.5") for a budget held
         * as text, which throws NumberFormatException on non-numeric text.
         */
        public static class PartyDayBasicBean  implements Serializable {

            private int unId;
            private String applicationDepartment;
            private String activityTheme;
            /**
             * Held as text, not a number. Arithmetic on this, partyMemberRate or
             * otherPersonAndCount needs parsing first.
             */
            private String departmentAndPartyMemberCount;
            private String ownerName;
            private String ownerMoble;
            private String ownerPost;
            private String partyMemberRate;
            private String otherPersonAndCount;
            /**
             * A float keeps only about seven significant digits. For example, 123456.78 is stored
             * as the nearest float, 123456.78125, so sums of budgets can drift in the last
             * decimals.
             */
            private float budget;
            private String guidingIdeology;
            private String description;
            private String declarantName;
            /**
             * A raw long rather than a date object. It reads 0 when never set.
             */
            private long dateOfApplication;
            /**
             * Same float precision limit as budget. Defaults to 0.0f.
             */
            private float consumptionPerPerson;
            /**
             * Both node ids are Strings. Compare them with equals.
             */
            private String currentNodeId;
            private String startNodeId;
            private int isDelete;
            /**
             * An int here, whereas UserListBean and NowFlowBean keep user ids as Strings. Matching
             * a declarant against those lists needs a conversion such as String.valueOf.
             */
            private int declarantId;
            /**
             * Plain String here, while the list item keeps chapterUrl as Object.
             */
            private String chapterUrl;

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

            public float getBudget() {
                return budget;
            }

            public void setBudget(float budget) {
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

            public float getConsumptionPerPerson() {
                return consumptionPerPerson;
            }

            public void setConsumptionPerPerson(float consumptionPerPerson) {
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

            public String getChapterUrl() {
                return chapterUrl;
            }

            public void setChapterUrl(String chapterUrl) {
                this.chapterUrl = chapterUrl;
            }
        }

        /**
         * The accessors come before the field declarations. Java resolves members regardless of
         * order, so moving the fields changes nothing.
         */
        public static class InfoListBean  implements Serializable{
            public int getUnId() {
                return unId;
            }

            public void setUnId(int unId) {
                this.unId = unId;
            }

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public String getStepId() {
                return stepId;
            }

            public void setStepId(String stepId) {
                this.stepId = stepId;
            }

            public String getPreviousStepId() {
                return previousStepId;
            }

            public void setPreviousStepId(String previousStepId) {
                this.previousStepId = previousStepId;
            }

            public String getNextStepId() {
                return nextStepId;
            }

            public void setNextStepId(String nextStepId) {
                this.nextStepId = nextStepId;
            }

            /**
             * Unlike NowFlowBean, approvalResult and approvalOpinion are Strings here and can be
             * used as text without a cast.
             */
            public String getApprovalResult() {
                return approvalResult;
            }

            public void setApprovalResult(String approvalResult) {
                this.approvalResult = approvalResult;
            }

            public String getApprovalOpinion() {
                return approvalOpinion;
            }

            public void setApprovalOpinion(String approvalOpinion) {
                this.approvalOpinion = approvalOpinion;
            }

            public String getApproverId() {
                return approverId;
            }

            public void setApproverId(String approverId) {
                this.approverId = approverId;
            }

            public String getApproverName() {
                return approverName;
            }

            public void setApproverName(String approverName) {
                this.approverName = approverName;
            }

            /**
             * Returns a primitive long, never null, so a missing value shows up as 0.
             */
            public long getApproverDate() {
                return approverDate;
            }

            public void setApproverDate(long approverDate) {
                this.approverDate = approverDate;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }
           /**
            * Declared after the accessors that use them. Initialisation is still the default 0 or
            * null.
            */
           private int unId;
           private int activityId;
           private String stepId;
           private String previousStepId;
           private String nextStepId;
           private String approvalResult;
           private String approvalOpinion;
           private String approverId;
           private String approverName;
           /**
            * Primitive long, unlike the Object-typed approverDate in NowFlowBean.
            */
           private long approverDate;
           private int isDelete;
           /**
            * Exists only in this step type. NowFlowBean has nowFlowWebUserId instead.
            */
           private String webSignUrl;

            public String getWebSignUrl() {
                return webSignUrl;
            }

            public void setWebSignUrl(String webSignUrl) {
                this.webSignUrl = webSignUrl;
            }
        }
        /**
         * Describes one attached document: its name and path as text, plus int ids and a long
         * upload value.
         */
        public static class AppendListBean implements Serializable{

            private int unId;
            /**
             * An int id, while uploadUserId below is a String, so the two kinds of id cannot be
             * compared directly.
             */
            private int activityId;
            private String docName;
            /**
             * Stored as given. Nothing here checks or normalises the path.
             */
            private String docPath;
            private String uploadUserId;
            /**
             * A primitive long that reads 0 when never assigned.
             */
            private long uploadDate;

            public int getUnId() {
                return unId;
            }

            public void setUnId(int unId) {
                this.unId = unId;
            }

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public String getDocName() {
                return docName;
            }

            public void setDocName(String docName) {
                this.docName = docName;
            }

            public String getDocPath() {
                return docPath;
            }

            public void setDocPath(String docPath) {
                this.docPath = docPath;
            }

            public String getUploadUserId() {
                return uploadUserId;
            }

            public void setUploadUserId(String uploadUserId) {
                this.uploadUserId = uploadUserId;
            }

            public long getUploadDate() {
                return uploadDate;
            }

            public void setUploadDate(long uploadDate) {
                this.uploadDate = uploadDate;
            }
        }
    }
}
