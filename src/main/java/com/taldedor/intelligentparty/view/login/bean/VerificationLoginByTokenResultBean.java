package com.taldedor.intelligentparty.view.login.bean;

/**
 * Models a token login response: an integer code, 0 by default, plus data holding a login model
 * with a name, a department name and a uid.
 */
public class VerificationLoginByTokenResultBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class LoginModel {
        private String eName;
        private String deptName;
        private String uid;

        public String geteName() {
            return eName;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getUid() {
            return uid;
        }
    }

    /**
     * The uid is reached through getData().getLoginmodel().getUid(), and each level may be null.
     */
    public static class DataBean {
        private LoginModel loginmodel;

        public LoginModel getLoginmodel() {
            return loginmodel;
        }
    }
}
