/*
 * Declares no fields of its own, only an inner Data whose content and title can be set but have no
 * getters.
 */
package com.taldedor.intelligentparty.bean;

public class PartyConstitutionBean {

    public class Data {
        private String content;
        private String title;

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
