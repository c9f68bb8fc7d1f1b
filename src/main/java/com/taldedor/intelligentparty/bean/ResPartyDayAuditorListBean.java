/*
 * Holds a list of items, each with a user name and a user id that can only be read through
 * getters. The item type is static, so it can be created without an outer instance.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class ResPartyDayAuditorListBean {

    private List<PartyDayAuditorItemBean> data;

    public List<PartyDayAuditorItemBean> getData() {
        return data;
    }

    public static class PartyDayAuditorItemBean {
        private String userName;
        private String userId;

        public String getUserName() {
            return userName;
        }

        public String getUserId() {
            return userId;
        }
    }
}
