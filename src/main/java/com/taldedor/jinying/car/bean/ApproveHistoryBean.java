/*
 * A Serializable response bean that adds a list of approval history entries to BaseBean. Each
 * entry holds four strings: assessing_officer, user_head, result and assessing_officer_idea. Plain
 * getters and setters expose both the list and every entry field.
 */
package com.taldedor.jinying.car.bean;

import com.calrira.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ApproveHistoryBean extends BaseBean implements Serializable {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * As a non-static inner class, each Data instance holds a hidden reference to its enclosing
     * ApproveHistoryBean.
     */
    public class Data implements Serializable{

        private String assessing_officer;
        private String user_head;
        private String result;
        private String assessing_officer_idea;

        /**
         * The only constructor; it takes all four values in field order and has no no-argument
         * form.
         */
        public Data(String assessing_officer, String user_head, String result, String assessing_officer_idea) {
            this.assessing_officer = assessing_officer;
            this.user_head = user_head;
            this.result = result;
            this.assessing_officer_idea = assessing_officer_idea;
        }

        public String getAssessing_officer() {
            return assessing_officer;
        }

        public void setAssessing_officer(String assessing_officer) {
            this.assessing_officer = assessing_officer;
        }

        public String getUser_head() {
            return user_head;
        }

        public void setUser_head(String user_head) {
            this.user_head = user_head;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getAssessing_officer_idea() {
            return assessing_officer_idea;
        }

        public void setAssessing_officer_idea(String assessing_officer_idea) {
            this.assessing_officer_idea = assessing_officer_idea;
        }
    }
}
