/*
 * Holds one audit detail record. Top-level fields give the organisation, approval type, status,
 * picture address and text. Nested types hold the approver list, the single current approver, the
 * steps already taken and the manuscript context. Every field is public and no class here has
 * behaviour, so values are filled and read by direct field access.
 */
package com.taldedor.intelligentparty.view.manuscript.bean;

import java.util.List;

public class AuditorDetailBean {

    public String id;
    public String organName;
    public List<ApproverListBean> approverList;
    public String flag;
    public String newsId;
    public String approveType;
    public String userName;
    public String types;
    public String approveStruts;
    public ConApproverBean conApprover;
    public String organid;
    /**
     * approveTime, result and opinion are typed Object, so this class does not fix their shape and
     * callers must check the runtime type before using them.
     */
    public Object approveTime;
    public String wordContext;
    public List<ConApproveStepsListBean> conApproveStepsList;
    public ContextBean context;
    public String prevStep;
    public String picAddress;
    public Object result;
    public Object opinion;
    public String style;

    public static class ApproverListBean {
        public Object position;
        public int unId;
        public Object telephone;
        public String deptname;
        public String deptid;
        public String userId;
        public String username;
    }

    public static class ConApproveStepsListBean {
        public String exeUserId;
        public int unId;
        public String action;
        /**
         * executeDate is a long, a numeric value rather than text like releaseDate.
         */
        public long executeDate;
        public String executor;
        public String newsId;
    }

    public static class ContextBean {
        public String address;
        public String manuscriptId;
        public String title;
        public String type;
        public String organid;
        public Object contextBlobsChild;
        public String context;
        public String id;
        public String releaseId;
        public String style;
        public int unId;
        public String imgs;
        public String deptName;
        public String userName;
        public Object source;
        public String releaseDate;
        public String indicatorStatus;
        public Object contextChild;
    }

    public static class ConApproverBean {
        public Object position;
        public int unId;
        public Object telephone;
        public String deptname;
        public String deptid;
        public String userId;
        public String username;
    }
}
