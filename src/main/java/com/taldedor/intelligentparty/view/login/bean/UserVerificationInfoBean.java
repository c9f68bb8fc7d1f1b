package com.taldedor.intelligentparty.view.login.bean;

/**
 * Models a user verification response. data holds a token id and an attributes object with a uid,
 * and message holds content text.
 */
public class UserVerificationInfoBean {

    private DataBean data;
    private MessageBean message;

    public DataBean getData() {
        return data;
    }

    public MessageBean getMessage() {
        return message;
    }

    /**
     * Nested under DataBean.attributes; getUid returns null when the uid is absent.
     */
    public static class InfoAttribute {
        private String uid;

        public String getUid() {
            return uid;
        }
    }

    /**
     * Callers reach the uid through getData().getAttributes().getUid(), and each step may return
     * null.
     */
    public static class DataBean {
        private String tokenId;
        private InfoAttribute attributes;

        public String getTokenId() {
            return tokenId;
        }

        public InfoAttribute getAttributes() {
            return attributes;
        }
    }

    public static class MessageBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
