package com.taldedor.intelligentparty.view.login.bean;

/**
 * Wraps a token validity result. Under data are a valid flag, false by default, and a message
 * text; data itself may be null.
 */
public class TokenValidResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean valid;
        private String message;

        public boolean isValid() {
            return valid;
        }

        public String getMessage() {
            return message;
        }
    }
}
