/*
 * Models a login verification response: data carries a token id and message carries content text.
 * Both are private and have getters only. Either part is null when the response leaves it out, so
 * callers check each level.
 */
package com.taldedor.intelligentparty.view.login.bean;

public class LoginVerificationResultBean {

    private ResultData data;
    private ResultMessage message;

    public ResultData getData() {
        return data;
    }

    public ResultMessage getMessage() {
        return message;
    }

    public static class ResultData {
        private String tokenId;

        public String getTokenId() {
            return tokenId;
        }
    }

    public static class ResultMessage {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
