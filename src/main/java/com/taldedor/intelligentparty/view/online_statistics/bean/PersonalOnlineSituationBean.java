package com.taldedor.intelligentparty.view.online_statistics.bean;

import java.util.List;

public class PersonalOnlineSituationBean {

    private List<LoginRecord> list;

    public List<LoginRecord> getList() {
        return list;
    }

    public static class LoginRecord {
        private String time;
        private List<LoginTimeRecord> list;

        public String getTime() {
            return time;
        }

        public List<LoginTimeRecord> getList() {
            return list;
        }
    }

    public static class LoginTimeRecord {
        private String loginTime;

        public String getLoginTime() {
            return loginTime;
        }
    }
}
