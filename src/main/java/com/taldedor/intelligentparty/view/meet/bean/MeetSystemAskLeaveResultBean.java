/*
 * Holds a leave-request result: a detail text plus the verifying employee, each exposed only
 * through getters.
 */
package com.taldedor.intelligentparty.view.meet.bean;

public class MeetSystemAskLeaveResultBean {

    private String mconfirmDetail;
    private VerifyEmp verifyEmp;

    public String getMconfirmDetail() {
        return mconfirmDetail;
    }

    public VerifyEmp getVerifyEmp() {
        return verifyEmp;
    }

    /**
     * Holds the verifying employee's id, name and head picture value. It has no setters or
     * constructor arguments, so the fields can only be filled by reflection.
     */
    public static class VerifyEmp {
        private String eName;
        private String eId;
        private String eHeadPic;

        public String geteName() {
            return eName;
        }

        public String geteId() {
            return eId;
        }

        public String geteHeadPic() {
            return eHeadPic;
        }
    }
}
